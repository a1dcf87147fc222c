// Stand-in for Landscapist Glide (com.skydoves.landscapist.glide): GlideImage handed on to Coil's SubcomposeAsyncImage.
package com.skydoves.landscapist.glide

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage

sealed class GlideImageState {
    data class Loading(val progress: Float) : GlideImageState()

    data class Failure(val errorDrawable: Drawable?, val reason: Throwable?) : GlideImageState()
}

/**
 * placeHolder and error may be drawable resource ids; loading and failure, when given, are drawn
 * instead of them. previewPlaceholder is shown only in a preview (inspection mode).
 */
@Composable
fun GlideImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    placeHolder: Any? = null,
    error: Any? = null,
    previewPlaceholder: Int = 0,
    loading: @Composable (BoxScope.(imageState: GlideImageState.Loading) -> Unit)? = null,
    failure: @Composable (BoxScope.(imageState: GlideImageState.Failure) -> Unit)? = null,
) {
    if (LocalInspectionMode.current && previewPlaceholder != 0) {
        Image(painterResource(previewPlaceholder), contentDescription, modifier, contentScale = contentScale)
        return
    }
    // Images load through Coil's SubcomposeAsyncImage, not Glide as in Landscapist, so Glide
    // request options and Glide's caches play no part in this stub.
    SubcomposeAsyncImage(
        model = imageModel,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        loading = {
            when {
                loading != null -> loading(GlideImageState.Loading(0f))
                placeHolder is Int -> Image(painterResource(placeHolder), contentDescription, contentScale = contentScale)
            }
        },
        error = { state ->
            when {
                failure != null -> failure(GlideImageState.Failure(state.result.drawable, state.result.throwable))
                error is Int -> Image(painterResource(error), contentDescription, contentScale = contentScale)
            }
        },
    )
}
