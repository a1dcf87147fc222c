/*
 * Hand-written composable content body that draws a 42 dp category icon loaded through Glide
 * inside a ConstraintLayout scope. The icon is centered horizontally and pinned to the parent's
 * bottom edge. ShimmerScreen is shown while the image loads, and the 42 dp tire drawable is shown
 * on error.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.skydoves.landscapist.glide.GlideImage
import kr.co.valratec.R
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel

class MainSmallCTAButtonContentLambda(
    val refreshState: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onClick: () -> Unit,
    val category: HomeV8ServiceCategoryModel?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the content when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !composer.x()) {
            refreshState.value = Unit
            with(scope) {
                d()
                val icon = createRef()
                GlideImage(
                    imageModel = category?.imageUrl.toString(),
                    modifier = Modifier
                        .size(42.dp)
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    contentScale = ContentScale.Crop,
                    error = R.drawable.ico_tire_42,
                    loading = {
                        ShimmerScreen()
                    }
                )
            }
        } else {
            composer.N()
        }
    }
}
