/*
 * Draws a grey skeleton of the home screen layout whose boxes shimmer with a moving light band.
 * ShimmerScreen builds one animated diagonal gradient brush and hands it to ShimmerPlaceholders.
 * ShimmerPlaceholders paints every placeholder box with that same brush, so all boxes shimmer in
 * step. ShimmerScreen reads the animated value during composition, so it recomposes on every
 * animation frame and passes a new brush each time.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerScreen() {
    // The two outer stops at 0.6 alpha surround a middle stop at 0.2 alpha, which makes a fainter
    // band halfway along the gradient line.
    val gradientColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )

    val transitionAnimation = rememberInfiniteTransition()
    // The value runs from 0 to 1000 over 1000 ms with fast-out-slow-in easing. Restart then jumps
    // it back to 0, so the band sweeps outward and snaps back to the corner once per second.
    val translateAnimation = transitionAnimation.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The gradient line runs diagonally from (0,0) to (v,v), so the faint middle stop sits at
    // (v/2, v/2). At v = 500 it is at (250, 250) px, and at v = 0 the start and end points
    // coincide. The cast is needed because ShimmerPlaceholders takes a LinearGradient rather than
    // any Brush.
    val brush = Brush.linearGradient(
        colors = gradientColors,
        start = Offset.Zero,
        end = Offset(x = translateAnimation.value, y = translateAnimation.value)
    ) as LinearGradient

    ShimmerPlaceholders(brush)
}


/**
 * Lays out the fixed placeholder boxes from top to bottom and fills each one with the given brush.
 * The test tag lets UI tests find this skeleton.
 */
@Composable
fun ShimmerPlaceholders(brush: LinearGradient) {
    Column(modifier = Modifier
        .testTag("HomeShimmerScreen")
        .fillMaxWidth(1f)
        .padding(top = 11.dp)) {
        // Padding comes after size here, so it insets the painted area inside the fixed box. This
        // bar is 138 dp wide, but only 118 dp of it is filled, starting 20 dp from the left. The
        // 190 dp and 130 dp bars below work the same way.
        Spacer(
            modifier = Modifier
                .size(138.dp, 32.dp)
                .padding(start = 20.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(brush)
        )
        Spacer(modifier = Modifier.height(37.dp))
        Spacer(
            modifier = Modifier
                .size(190.dp, 23.dp)
                .padding(start = 20.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(brush)
        )

        Spacer(modifier = Modifier.height(4.dp))
        Spacer(
            modifier = Modifier
                .size(130.dp, 23.dp)
                .padding(start = 20.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(brush)
        )

        Spacer(modifier = Modifier.height(35.dp))
        Column {
            Row(Modifier.padding(start = 20.dp, end = 20.dp)) {
                // fillMaxWidth fixes the width to half of the row's inner width before size runs,
                // so size can only set the height. The tile ends up half the row wide and 206 dp
                // tall.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .size(206.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The two 99 dp tiles plus the 8 dp gap between them add up to 206 dp, which
                // matches the height of the left tile.
                Column {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .size(99.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(brush)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .size(99.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(brush)
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This box is full width and 88 dp tall. The padding comes after size, so the painted
            // area is inset 20 dp on both sides.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .size(88.dp)
                    .padding(start = 20.dp, end = 20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(brush)
            )

            Spacer(modifier = Modifier.height(24.dp))
            Spacer(
                modifier = Modifier
                    .size(130.dp, 23.dp)
                    .padding(start = 20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(brush)
            )

            Spacer(modifier = Modifier.height(12.dp))
            // Seven fixed 56 by 82 dp tiles with six 8 dp gaps take 440 dp after the 20 dp start
            // padding.
            Row(Modifier.padding(start = 20.dp)) {
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )

                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )

                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )

                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )

                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )

                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .size(56.dp, 82.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(brush)
                )

            }

            Spacer(modifier = Modifier.height(33.dp))
            // This box is full width and 120 dp tall. Unlike the other boxes it is not clipped, so
            // its corners stay square.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .size(120.dp)
                    .background(brush)
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
