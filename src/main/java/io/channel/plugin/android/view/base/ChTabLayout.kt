/*
 * A TabLayout that sets the selected tab indicator color from the tabIndicatorColor attribute when
 * built, and offers a ColorSpec overload for setting it from code.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

internal class ChTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.let {
            // This calls the ColorSpec overload. A null lookup leaves TabLayout's own indicator
            // color in place.
            getThemedColor(it, R.attr.tabIndicatorColor)
                ?.let(::setSelectedTabIndicatorColor)
        }
    }

    override fun setSelectedTabIndicatorColor(color: Int) {
        super.setSelectedTabIndicatorColor(color)
    }

    fun setSelectedTabIndicatorColor(colorSpec: ColorSpec) {
        super.setSelectedTabIndicatorColor(getThemedColor(colorSpec))
    }
}
