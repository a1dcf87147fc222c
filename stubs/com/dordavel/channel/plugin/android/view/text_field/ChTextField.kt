// Stand-in for the Channel chat SDK's text field: an edit text with a translated hint and a change listener.
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener

class ChTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Translation key of the hint; null clears the hint. */
    var hintTextKey: String? = null
        set(value) {
            field = value
            hint = value?.let(ResUtils::getString)
        }

    fun setWatchedTextChangedListener(listener: EditTextChangedListener) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener.onWatchedTextChanged(s?.toString().orEmpty())
            }
        })
    }
}
