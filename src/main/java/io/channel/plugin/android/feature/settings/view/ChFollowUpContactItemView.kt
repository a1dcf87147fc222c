/*
 * Shows one follow-up contact entry as a key text and a value text. Assigning either property
 * stores it and writes it straight to its text view, so null clears that text.
 */
package io.channel.plugin.android.feature.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding
import io.channel.plugin.android.base.view.BaseView

class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {

    override fun initBinding(): ChViewFollowUpContactItemBinding {
        // Inflates the layout attached to this view, so the binding's views become its children.
        return ChViewFollowUpContactItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }
}
