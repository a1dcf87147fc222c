// Stand-in for the Channel chat SDK's ResourceIdUtils: reads the resource an attribute points at.
package io.channel.plugin.android.util

import android.content.Context
import android.util.AttributeSet
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId

object ResourceIdUtils {
    /**
     * The colour or drawable resource that [attributeId] names in [attributeSet] or the theme; null when it
     * names none, or names a resource of another kind.
     */
    @JvmStatic
    fun getResourceId(context: Context, attributeSet: AttributeSet, attributeId: Int): ResourceId? {
        val typedArray = context.obtainStyledAttributes(attributeSet, intArrayOf(attributeId))
        val resId = try {
            typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
        if (resId == 0) return null
        return when (context.resources.getResourceTypeName(resId)) {
            "color" -> ColorResourceId(resId)
            "drawable", "mipmap" -> DrawableResourceId(resId)
            else -> null
        }
    }
}
