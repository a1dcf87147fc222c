package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.util.ContextUtils

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.util.ColorUtils
import io.channel.plugin.android.util.ResourceIdUtils

/**
 * Theme된 값을 읽어오기 위한 Util 을 제공합니다.
 */
interface ChannelThemedView {
    /**
     * attribute 값을 입력 받아, <p>
     * Theme 된 Resource를 돌려줍니다.
     *
     * @param attributeSet attributeSet
     * @param attributeId attr ID
     * @return 존재하는 경우 resource, 없는 경우 null
     */
    fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? {
        return ResourceIdUtils.getResourceId(this.getThemedContext(), attributeSet, attributeId)
    }

    /**
     * 테마 적용된 색상을 돌려줍니다.
     *
     * @param colorSpec 원하는 색상
     * @return theme 적용된 색상
     */
    fun View.getThemedColor(colorSpec: ColorSpec): Int {
        return when(colorSpec) {
            is ColorSpec.Argb -> {
                colorSpec.colorInt
            }
            is ColorSpec.Semantic -> {
                val context = getThemedContext()
                var colorInt = ContextCompat.getColor(context, colorSpec.colorResId)
                // Alpha is changed only when the ratio is not exactly 1.0, so a fully opaque spec
                // keeps the resource's own alpha.
                if (colorSpec.alphaRatio != 1.0) {
                    colorInt = ColorUtils.setAlpha(colorInt, colorSpec.alphaRatio)
                }
                colorInt
            }
        }
    }

    /**
     * attributeSet 에서 테마 적용된 색상을 읽어 돌려줍니다.
     * 만약 존재하지 않는 경우, 기본 색상을 제공합니다.
     *
     * @param attributeSet AttributeSet
     * @param styleableResId styleable 배열
     * @param index styleable 내 색상 index
     * @param defaultValue 값이 없을 때 사용할 기본 색상
     * @return theme 적용된 색상
     */
    fun View.getThemedColor(attributeSet: AttributeSet, @StyleableRes styleableResId: IntArray, @StyleableRes index: Int, defaultValue: ColorSpec): ColorSpec.Argb {
        // Both default style arguments are 0, so values come only from the attribute set and the
        // themed context's theme.
        val styledAttributes = getThemedContext().obtainStyledAttributes(
            attributeSet, styleableResId, 0, 0
        )
        // The default is resolved even when the attribute is present.
        val colorInt = styledAttributes.getColor(index, getThemedColor(defaultValue))
        // Recycled right after the one read; styledAttributes must not be used past this point.
        styledAttributes.recycle()
        // Always returns a fixed Argb value, so a later theme change does not update it.
        return ColorSpec.Argb(colorInt)
    }

    /**
     * 상태에 따라 다른 색을 적용할 수 있는 Theme된 ColorStateList를 돌려줍니다.
     *
     * @param colorResId ColorResourceId 에 해당하는 ResId
     * @return ColorStateList 객체
     */
    fun View.getThemedStateColorList(@ColorRes colorResId: Int): ColorStateList? {
        return ContextCompat.getColorStateList(this.getThemedContext(), colorResId)
    }

    /**
     * 상태에 따라 다른 색을 적용할 수 있는 Theme된 ColorStateList를 돌려줍니다.
     *
     * @param attributeSet AttributeSet
     * @param attributeId ColorStateListResourceId 에 해당하는 attribute id
     * @return ColorStateList 객체, 없는 경우 null
     */
    fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? {
        // Returns null when the attribute is absent; otherwise the resource is looked up in the
        // themed context.
        return getThemedResourceIdFrom(attributeSet, attributeId)?.let {
            getThemedStateColorList(it.resId)
        }
    }

    /**
     * 테마 적용된 색상을 돌려줍니다. 색상이 존재하지 않는 경우 null이 됩니다.
     *
     * @param attributeSet AttributeSet
     * @param attributeId ColorResourceId 에 해당하는 attribute id
     * @return 색상, 없는 경우 null
     */
    fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? {
        // Returns only the resource id wrapped as Semantic; the color itself is resolved later
        // through getThemedColor.
        return ResourceIdUtils.getResourceId(this.getThemedContext(), attributeSet, attributeId)?.let {
            ColorSpec.Semantic(it.resId)
        }
    }

    /**
     * theme 적용된 context 제공
     *
     * @return themedContext
     */
    private fun View.getThemedContext(): Context {
        // Every helper here resolves resources through this context, not View.context directly.
        return ContextUtils.copyThemedContextFrom(this.context)
    }

    /**
     * theme 적용된 drawable을 돌려줍니다.
     *
     * @param drawableResId 원본 resource
     * @return theme 적용된 Drawable, 없는경우 null
     */
    fun View.getThemedDrawable(@DrawableRes drawableResId: Int): Drawable? {
        val context = getThemedContext()
        return ContextCompat.getDrawable(context, drawableResId)
    }

    /**
     * view의 background 설정을 덮어씁니다.
     *
     * @param attributeSet AttributeSet
     */
    fun View.overrideBackground(attributeSet: AttributeSet?) {
        // With no attributes, the background chosen by the superclass constructor stays as it is.
        if (attributeSet == null) {
            return
        }
        // A background attribute that is neither a color nor a drawable resource leaves the
        // background unchanged.
        getThemedResourceIdFrom(attributeSet, android.R.attr.background)?.let {
            when(it) {
                is ColorResourceId -> setBackgroundColor(it.getColorInt(getThemedContext()))
                is DrawableResourceId -> background = getThemedDrawable(it.resId)
            }
        }

    }
}
