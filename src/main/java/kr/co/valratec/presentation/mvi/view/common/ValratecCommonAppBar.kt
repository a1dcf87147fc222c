/*
 * Draws a top bar with a back icon on the left and a fixed title centered across the bar; tapping
 * the icon finishes the current activity and then runs the caller's callback.
 */
package kr.co.valratec.presentation.mvi.view.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.black
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp

/***
 * AppBar 공통 컴포넌트
 * @param modifier - Modifier
 */
@Composable
fun ValratecCommonAppBar(
    modifier: Modifier,
    onBackPressed: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Each ref is bound to one child through constrainAs, which is how the layout places the
        // icon and the title relative to the parent.
        val (backRef, titleRef) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ico_prev_black_36),
            contentDescription = null,
            modifier =
                Modifier
                    .wrapContentSize()
                    .clickable {
                        // Closes the current activity before notifying the caller
                        ValratecApplication.currentActivity?.finish()
                        // The callback still runs when ValratecApplication.currentActivity is null; only the
                        // finish() call is skipped.
                        onBackPressed.invoke()
                    }
                    .constrainAs(backRef) {
                        // The title uses the same 10 dp top and 9 dp bottom margins, so both
                        // children sit in the same vertical band.
                        top.linkTo(parent.top, margin = 10.dp)
                        bottom.linkTo(parent.bottom, margin = 9.dp)
                        start.linkTo(parent.start)
                    },
        )

        // A new DSTypography is created on each recomposition. The copy below overrides only the
        // font size and keeps the rest of headingXLStyle.
        val dsTypo = DSTypography()

        Text(
            text = "진행 이벤트",
            modifier =
                Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top, margin = 10.dp)
                        bottom.linkTo(parent.bottom, margin = 9.dp)
                        // Linking both start and end to the parent centers the title across the
                        // whole bar width, not in the space to the right of the icon.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            color = black,
            style = dsTypo.headingXLStyle.copy(fontSize = composableSp(18f)),
        )
    }
}
