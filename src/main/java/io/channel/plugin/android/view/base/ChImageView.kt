/*
 * An AppCompatImageView that, when built from XML, applies an image tint list read from the tint
 * attribute and then overrideBackground. Code can tint later with setTint(ColorSpec), which uses a
 * color filter instead of the tint list, so the two tints are set and cleared separately.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.let {
            val colorStateList = getThemedStateColorList(it, R.attr.tint)

            if (colorStateList != null) {
                // This calls the private ColorStateList overload, which also sets the SRC_IN tint
                // mode.
                setTint(colorStateList)
            }
            overrideBackground(it)
        }
    }

    private fun setTint(colorStateList: ColorStateList?) {
        when (colorStateList) {
            null -> {
                super.setImageTintList(null)
            }

            else -> {
                super.setImageTintList(colorStateList)
                super.setImageTintMode(PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Null clears only the color filter; a tint list applied from XML stays in place.
     */
    fun setTint(colorSpec: ColorSpec?) {
        when (colorSpec) {
            null -> {
                super.setColorFilter(null)
            }

            else -> {
                val color = this.getThemedColor(colorSpec)
                super.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }
}
