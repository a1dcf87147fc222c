// Stand-in for the Channel chat SDK's ColorUtils: colour arithmetic.
package io.channel.plugin.android.util

import android.graphics.Color
import kotlin.math.roundToInt

object ColorUtils {
    /** [color] with its alpha replaced by [alphaRatio] (0.0 to 1.0) of full opacity. */
    @JvmStatic
    fun setAlpha(color: Int, alphaRatio: Double): Int {
        val alpha = (alphaRatio.coerceIn(0.0, 1.0) * 255).roundToInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
