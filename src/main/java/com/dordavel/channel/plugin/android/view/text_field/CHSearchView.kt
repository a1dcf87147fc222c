/*
 * Wraps an inflated search text field as a custom view and forwards each watched text change to a
 * replaceable callback. When built from XML, it reads a hint key and an icon size, then resizes
 * the field's leading compound drawable to a square of that size.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import io.channel.plugin.android.base.view.BaseView

class CHSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op; the watcher reads this property on each change, so a replacement
     * applies from the next keystroke.
     */
    var onTextChangeListener: (String) -> Unit = {}

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener(
            object : EditTextChangedListener {
                override fun onWatchedTextChanged(s: String) {
                    onTextChangeListener.invoke(s)
                }
            }
        )

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CHSearchView)
            try {
                binding.chTextFieldViewSearchKeyword.hintTextKey =
                    a.getString(R.styleable.CHSearchView_ch_search_hintKey)

                // Falls back to 20dp, converted to pixels by Utils.dpToPx, when the attribute is
                // absent.
                val iconSize = a.getDimensionPixelSize(
                    R.styleable.CHSearchView_ch_search_iconSize,
                    Utils.dpToPx(context, 20f).toInt()
                )
                binding.chTextFieldViewSearchKeyword.apply {
                    val iconDrawable = compoundDrawablesRelative[0]
                    // mutate keeps these bounds from reaching other users of the shared drawable;
                    // resetting the drawable applies them, and a missing start icon stays null.
                    iconDrawable?.mutate()?.setBounds(0, 0, iconSize, iconSize)
                    setCompoundDrawablesRelative(iconDrawable, null, null, null)
                }
            } finally {
                a.recycle()
            }
        }
    }

    override fun initBinding(): ChPluginViewSearchBinding =
        ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)

    val text: String?
        get() = binding.chTextFieldViewSearchKeyword.text?.toString()
}
