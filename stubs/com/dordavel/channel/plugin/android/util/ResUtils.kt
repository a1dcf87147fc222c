// Stand-in for the Channel chat SDK's ResUtils: translations, colours and dimensions.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources

object ResUtils {
    /** The translation of [key]; the stand-in holds no translation table, so the key itself. */
    @JvmStatic
    fun getString(key: String): String = key

    /** A colour of the SDK's R, whose colours are the platform's. */
    @JvmStatic
    fun getColor(colorResId: Int): Int = Resources.getSystem().getColor(colorResId, null)

    @JvmStatic
    fun getDimen(context: Context, dimenResId: Int): Int = context.resources.getDimensionPixelSize(dimenResId)
}
