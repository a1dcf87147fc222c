/*
 * Gives Glide image loads a fallback to show on failure: the app logo, filling the whole image box
 * over a white rectangle.
 */
package kr.co.valratec.presentation.mvi.view.eventbannerlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImageState
import kr.co.valratec.R
import kr.co.valratec.presentation.mvi.view.ui.theme.white

/**
 * The Failure argument is never read, so every load error shows the same logo, stretched by
 * fillMaxSize to the slot's size.
 */
val defaultImageLambda: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_valratec_write),
        contentDescription = "default image",
        modifier = Modifier
            .fillMaxSize()
            .background(white, RectangleShape)
    )
}
