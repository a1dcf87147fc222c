/*
 * An AppCompatEditText that, when built from XML, applies overrideBackground and then the hint
 * color, text color and compound drawable tint. Each comes from the ChannelThemedView helpers and
 * is applied only when the lookup is non-null. ColorSpec overloads set the same colors from code,
 * and the final Int setters only forward.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.let {
            overrideBackground(it)
            getThemedStateColorList(it, android.R.attr.textColorHint)
                ?.let(::setHintTextColor)

            getThemedStateColorList(it, android.R.attr.textColor)
                ?.let(::setTextColor)

            getThemedColor(it, R.attr.drawableTint)
                ?.let(::setDrawableTint)
        }
    }

    final override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    fun setTextColor(textColor: ColorSpec) {
        super.setTextColor(this.getThemedColor(textColor))
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * Applies an SRC_IN color filter to the compound drawables present at the time of the call,
     * which keeps each drawable's alpha but paints it the resolved color. Empty slots are skipped,
     * and drawables set afterwards are not tinted.
     */
    fun setDrawableTint(drawableTintColor: ColorSpec) {
        compoundDrawablesRelative.forEach {
            it?.colorFilter = PorterDuffColorFilter(
                getThemedColor(drawableTintColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setHintTextColor(hintTextColor: ColorSpec) {
        super.setHintTextColor(this.getThemedColor(hintTextColor))
    }
}
