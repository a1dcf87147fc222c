/*
 * A ProgressBar that, when built from XML, replaces its progress drawable and its progress and
 * background tint lists with themed versions looked up from the matching attributes.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

import io.channel.plugin.android.model.resource.DrawableResourceId

internal class ChProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        // The drawable is replaced only when the attribute resolves to a DrawableResourceId. The
        // two tints accept any non-null resource id and load its resId as a color state list.
        attrs?.let {
            (getThemedResourceIdFrom(it, android.R.attr.progressDrawable) as? DrawableResourceId)
                ?.also { drawable -> progressDrawable = getThemedDrawable(drawable.resId) }

            getThemedResourceIdFrom(it, android.R.attr.progressTint)
                ?.let { resourceId ->
                    progressTintList = getThemedStateColorList(resourceId.resId)
                }

            getThemedResourceIdFrom(it, android.R.attr.progressBackgroundTint)
                ?.let { resourceId ->
                    progressBackgroundTintList = getThemedStateColorList(resourceId.resId)
                }
        }
    }
}
