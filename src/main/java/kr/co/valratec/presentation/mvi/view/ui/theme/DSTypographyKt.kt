package kr.co.valratec.presentation.mvi.view.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

/**
 * Reads sp as pixels: at density 2 and font scale 1, 24f becomes 12.sp.
 */
@Composable
fun composableSp(sp: Float): TextUnit = with(LocalDensity.current) {
    sp.toSp()
}

// used by the home composables (16.composableSp)
/** The Int read the same way as composableSp(Float). */
val Int.composableSp: TextUnit
    @Composable get() = composableSp(this.toFloat())

// used by the home composables (18f.composableSp(), 10.composableSp())
@Composable
@JvmName("floatComposableSp")
fun Float.composableSp(): TextUnit = composableSp(this)

@Composable
fun Int.composableSp(): TextUnit = composableSp(this.toFloat())
