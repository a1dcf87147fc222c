// Stand-in for the Channel chat SDK's ColorSpec: a colour given as ARGB or as a colour resource with an alpha ratio.
package io.channel.plugin.android.model.color

import androidx.annotation.ColorRes

sealed class ColorSpec {
    data class Argb(val colorInt: Int) : ColorSpec()

    data class Semantic(@ColorRes val colorResId: Int, val alphaRatio: Double = 1.0) : ColorSpec()

    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Argb(0x00000000)
    }
}
