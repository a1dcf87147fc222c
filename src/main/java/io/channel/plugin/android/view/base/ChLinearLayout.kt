/*
 * A LinearLayout that hands its XML attributes to overrideBackground when built and adds a
 * ColorSpec background setter. Construction without attributes skips the override, and the final
 * Int setter only forwards.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.let { overrideBackground(it) }
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
