/*
 * A RelativeLayout that passes its attrs, possibly null, straight to overrideBackground when
 * built, and adds a ColorSpec background setter. The final Int setter only forwards to
 * RelativeLayout.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        overrideBackground(attrs)
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
