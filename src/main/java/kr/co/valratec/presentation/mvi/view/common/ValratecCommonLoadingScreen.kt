/*
 * Draws a loading screen: a black circular progress indicator with a 5 dp stroke, centered in a
 * ConstraintLayout that fills the caller's bounds.
 */
package kr.co.valratec.presentation.mvi.view.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kr.co.valratec.presentation.mvi.view.ui.theme.black

@Composable
fun ValratecCommonLoadingScreen(modifier: Modifier) {
    // fillMaxSize comes after the caller's modifier, so any size modifiers the caller sets still
    // limit it.
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val progressIndicatorConstraints = createRef()

        CircularProgressIndicator(
            color = black,
            strokeWidth = 5.dp,
            modifier = Modifier
                .constrainAs(progressIndicatorConstraints) {
                    // Linking top and bottom, then start and end, to the parent centers the
                    // indicator on both axes.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
    }
}
