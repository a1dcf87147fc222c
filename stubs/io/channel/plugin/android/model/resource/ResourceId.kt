// Stand-in for the Channel chat SDK's resource ids: a resource reference read from an attribute, by kind.
package io.channel.plugin.android.model.resource

import android.content.Context
import androidx.core.content.ContextCompat

sealed class ResourceId(val resId: Int)

class ColorResourceId(resId: Int) : ResourceId(resId) {
    fun getColorInt(context: Context): Int = ContextCompat.getColor(context, resId)
}

class DrawableResourceId(resId: Int) : ResourceId(resId)
