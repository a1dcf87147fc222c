/*
 * A CardView that reads its foreground and card background from XML attributes when built, and
 * adds ColorSpec setters for background colors. The Int setters are final and only forward to
 * CardView, while the ColorSpec setters resolve the spec with getThemedColor and call the
 * superclass directly.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId

internal open class ChCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        overrideColors(attrs)
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    final override fun setCardBackgroundColor(color: Int) {
        super.setCardBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }

    fun setCardBackgroundColor(colorSpec: ColorSpec) {
        super.setCardBackgroundColor(getThemedColor(colorSpec))
    }

    private fun overrideColors(attributeSet: AttributeSet?) {
        // With no XML attributes, nothing is overridden and CardView's own defaults stay.
        attributeSet ?: return

        val resourceIdFrom = getThemedResourceIdFrom(attributeSet, android.R.attr.foreground)
        setForeground(resourceIdFrom)

        val colorSpec = getThemedColor(attributeSet, R.attr.cardBackgroundColor)
        // This calls the ColorSpec overload. If the attribute yields null the card is made
        // transparent, replacing whatever CardView's constructor already applied.
        this.setCardBackgroundColor(colorSpec ?: ColorSpec.TRANSPARENT)
    }

    /**
     * Only a DrawableResourceId sets the foreground; null or any other ResourceId is ignored.
     */
    private fun setForeground(resourceId: ResourceId?) {
        when (resourceId) {
            is DrawableResourceId -> {
                super.setForeground(this.getThemedDrawable(resourceId.resId))
            }

            else -> {}
        }
    }
}
