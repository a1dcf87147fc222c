/*
 * Provides a fallback composable for a Glide image failure slot that shows the
 * main_banner_image_100 drawable at its intrinsic size, unlike the bottom banner fallback, which
 * fills its box.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImageState
import kr.co.valratec.R

internal val topBannerLambda: (@Composable BoxScope.(GlideImageState.Failure) -> Unit) = {
    Image(
        painter = painterResource(id = R.drawable.main_banner_image_100),
        contentDescription = "default image"
    )
}
