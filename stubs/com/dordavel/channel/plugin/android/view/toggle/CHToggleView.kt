// Stand-in for the Channel chat SDK's CHToggleView: a switch that says whether a change came from the user.
package com.dordavel.channel.plugin.android.view.toggle

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class CHToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var onCheckedValueChanged: ((view: CHToggleView, value: Boolean, changed: Boolean) -> Unit)? = null

    /** [listener] hears each value set, with changed true when the user made the change. */
    fun setOnCheckedValueChangedListener(listener: (view: CHToggleView, value: Boolean, changed: Boolean) -> Unit) {
        onCheckedValueChanged = listener
    }

    fun setChecked(checked: Boolean, changed: Boolean) {
        super.setChecked(checked)
        onCheckedValueChanged?.invoke(this, checked, changed)
    }

    /** A tap. */
    override fun toggle() {
        setChecked(!isChecked, true)
    }
}
