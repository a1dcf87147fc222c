/*
 * Fills a caller-supplied ConstraintLayoutScope with a large call-to-action layout. A title and a
 * subtitle taken from the service category sit stacked at the top. A Lottie animation card sits in
 * the bottom-right corner. The composition is loaded from a raw resource, and this function plays
 * it when showAnimation is true. The same animatable is handed to
 * MainBigCTAButtonAnimationContent, which only draws its current progress.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.R
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp
import kr.co.valratec.presentation.mvi.view.ui.theme.lightGrey
import kr.co.valratec.presentation.mvi.view.ui.theme.white

@Composable
internal fun MainBigCTAButtonLayoutContent(
    state: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    function: () -> Unit,
    showAnimation: Boolean,
    category: HomeV8ServiceCategoryModel?,
) {
    // Signals the enclosing layout that its content was recomposed
    state.value = Unit
    // Clears the constraints and refs from the previous pass so that createRefs starts fresh.
    // Without this, refs would pile up across recompositions.
    scope.reset()

    // Destructuring takes the first three refs from the set that createRefs returns.
    val (title, subTitle, imageAnimation) = scope.createRefs()

    // The composition is null until the raw resource has been parsed. The effect below is keyed on
    // it, so it restarts once the composition is available.
    val composition by com.airbnb.lottie.compose.rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.car_doc_judge_lottie))
    val animatable = rememberLottieAnimatable()

    // The effect exists only while showAnimation is true. If the flag turns false, the effect
    // leaves composition, its coroutine is cancelled and playback stops.
    if (showAnimation) {
        LaunchedEffect(composition) {
            // Plays frames 0 through 1200, once by default.
            animatable.animate(composition, clipSpec = LottieClipSpec.Frame(min = 0, max = 1200))
        }
    }

    // Inside the scope receiver, constrainAs can be used to attach each element to its ref.
    with(scope) {
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    // Both horizontal edges are linked with 16.dp margins, and the padding below
                    // insets the text by a further 16.dp.
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp),
            text = category?.title.toString(),
            style = DSTypography().headingLStyle.copy(fontSize = 16f.composableSp()),
            color = white,
            textAlign = TextAlign.Start,
        )

        Text(
            modifier = Modifier
                .constrainAs(subTitle) {
                    // The subtitle sits directly under the title with no gap, so its vertical
                    // position follows the title's measured height.
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp),
            text = category?.subTitle.toString(),
            style = DSTypography().bodySStyle.copy(fontSize = 12f.composableSp()),
            color = lightGrey,
            textAlign = TextAlign.Start,
        )

        // This nested layout anchors the animation to the outer parent's bottom-right corner. The
        // shared constraint then pins the inner card to the nested layout's bottom.
        ConstraintLayout(
            modifier = Modifier.constrainAs(imageAnimation) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
        ) {
            val animationCard = createRef()
            // The card only hosts the drawing. Playback is controlled by the animatable that was
            // created above.
            Card(
                modifier = Modifier.constrainAs(animationCard, MainBigCTAButtonBottomConstraint),
            ) {
                MainBigCTAButtonAnimationContent(
                    animatable = animatable,
                    composition = composition,
                )
            }
        }
    }
}
