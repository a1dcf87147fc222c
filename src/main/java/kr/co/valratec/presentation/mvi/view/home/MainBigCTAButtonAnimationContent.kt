/*
 * Draws a Lottie composition that fills the available space. The current frame comes from a
 * LottieAnimatable the caller owns, so playback is started and stopped outside this function.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation

@Composable
fun ColumnScope.MainBigCTAButtonAnimationContent(
    animatable: LottieAnimatable,
    composition: LottieComposition?,
){
    // Progress is passed as a lambda, so animatable.progress is read only when the animation asks
    // for it.
    LottieAnimation(
        modifier = Modifier.fillMaxSize(),
        composition = composition,
        progress = { animatable.progress }
    )
}
