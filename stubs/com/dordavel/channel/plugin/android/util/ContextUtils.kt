// Stand-in for the Channel chat SDK's ContextUtils: the context the SDK's views resolve themed resources through.
package com.dordavel.channel.plugin.android.util

import android.content.Context

object ContextUtils {
    /** The stand-in carries no theme of its own, so the view's context already is the themed one. */
    @JvmStatic
    fun copyThemedContextFrom(context: Context): Context = context
}
