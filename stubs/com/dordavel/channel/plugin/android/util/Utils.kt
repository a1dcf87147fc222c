// Stand-in for the Channel chat SDK's Utils: dp to pixels.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources

object Utils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** With the system's display density. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
