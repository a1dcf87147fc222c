/*
 * Builds a service category card inside a ConstraintLayoutScope supplied by the caller: an
 * optional colored badge, a one-line title, a two-line subtitle and a nested layout pinned to the
 * bottom-end corner. Each invocation resets the scope, creates four references and places the
 * texts relative to each other and to that corner box. The nested layout keeps its own scope,
 * constraint set and measure policy in remembered state. Its content writes a tracker state that
 * the measure policy reads, so each recomposition of that content triggers a new measurement.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp
import kr.co.valratec.presentation.mvi.view.ui.theme.navy
import kr.co.valratec.presentation.mvi.view.ui.theme.paleRed
import kr.co.valratec.presentation.mvi.view.ui.theme.slate
import kr.co.valratec.presentation.mvi.view.ui.theme.white

/**
 * Works only when invoked inside the content of the ConstraintLayout that owns scope, because
 * every child is constrained through that scope.
 */
internal class SmallCTAButtonLayoutContent(
    private val refreshState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val category: HomeV8ServiceCategoryModel?
) {

    @Composable
    operator fun invoke() {
        // Writing refreshState on every pass lets whatever reads that state see that the content
        // recomposed.
        refreshState.value = Unit
        // Clears references and constraints from the previous pass, so createRefs starts from a
        // clean scope instead of adding to stale entries.
        scope.reset()
        with(scope) {
            // All four references are created even when no badge is drawn, because the subtitle's
            // end constraint needs badgeButtonRef.
            val (categoryBadgeRef, categoryTitleRef, categorySubtitleRef, badgeButtonRef) = createRefs()
            // The badge is emitted only when both category and its badge model are non-null;
            // otherwise categoryBadgeRef stays unconstrained.
            category?.homeV8BadgeModel?.let { badge ->
                val backgroundColor = badge.bgColor?.let {
                    // The hex value is stored without a leading hash, so one is prefixed before
                    // parsing, e.g. "FF5A5A" becomes "#FF5A5A"; parseColor throws
                    // IllegalArgumentException on an unknown format.
                    Color(android.graphics.Color.parseColor("#${it}"))
                } ?: paleRed
                // Two backgrounds share the same 20dp pill: the solid color, then a white gradient
                // from 24% alpha at the top to transparent at the bottom; padding comes after both
                // so it lies inside the pill.
                Text(
                    modifier = Modifier
                        .constrainAs(categoryBadgeRef) {
                            // The badge bottom sits 3dp above the title top; with the title 16dp
                            // below the parent top, the badge ends 13dp from the top edge, flush
                            // with the parent end.
                            bottom.linkTo(categoryTitleRef.top, 3.dp)
                            end.linkTo(parent.end)
                        }
                        .background(backgroundColor, RoundedCornerShape(20.dp))
                        .background(
                            Brush.verticalGradient(
                                0f to white.copy(alpha = 0.24f),
                                1f to white.copy(alpha = 0f)
                            ), shape = RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    text = badge.title.toString(),
                    color = badge.color?.let {
                        Color(android.graphics.Color.parseColor("#${it}"))
                    } ?: white,
                    style = DSTypography().headingXXSStyle.copy(fontSize = 10.composableSp()),
                )
            }
            // When category is null, category?.title.toString() yields the text "null"; long
            // titles are cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .constrainAs(categoryTitleRef) {
                        top.linkTo(parent.top, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // preferredWrapContent lets the title take its text width but shrink to
                        // fit between the 16dp start and end margins.
                        width = Dimension.preferredWrapContent
                    },
                text = category?.title.toString(),
                color = navy,
                style = DSTypography().headingLStyle.copy(fontSize = 16.composableSp()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .constrainAs(categorySubtitleRef) {
                        top.linkTo(categoryTitleRef.bottom, 0.dp)
                        start.linkTo(parent.start, 16.dp)
                        // Ending 6dp before the corner box keeps the subtitle clear of it; text
                        // beyond two lines is ellipsized.
                        end.linkTo(badgeButtonRef.start, 6.dp)
                        width = Dimension.preferredWrapContent
                    },
                text = category?.subTitle.toString(),
                color = slate,
                style = DSTypography().bodySStyle.copy(fontSize = 12.composableSp()),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
            )
            // Places the nested layout 10dp in from the parent's bottom and end edges.
            val badgeButtonModifier = Modifier
                .constrainAs(badgeButtonRef) {
                    end.linkTo(parent.end, 10.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                }
            // Nested constraint layout anchored to the bottom end of the card
            val density = LocalDensity.current
            // Created once with the density at first composition and kept; it is also exposed
            // below as the design info provider.
            val measurer = remember { Measurer2(density) }
            val buttonScope = remember { ConstraintLayoutScope() }
            val remeasureRequesterState = remember { mutableStateOf(false) }
            // Reads its constraints from buttonScope, so the content lambda must fill that scope
            // before the measure policy runs.
            val constraintSet = remember { ConstraintSetForInlineDsl(buttonScope) }
            // neverEqualPolicy makes every write of Unit count as a change, so the write in the
            // content lambda always invalidates the measurement that reads it.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            // Keyed on the remembered measurer and a constant, so the same policy instance
            // survives recompositions.
            val measurePolicy = remember(measurer, 257) {
                SmallCTAButtonMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequesterState)
            }
            // Flipping the boolean invalidates the measure policy, which reads it as
            // expandedState, forcing another layout pass.
            val onHelpersChanged = remember {
                { remeasureRequesterState.value = !remeasureRequesterState.value }
            }
            Layout(
                modifier = badgeButtonModifier.semantics { designInfoProvider = measurer },
                content = {
                    contentTracker.value = Unit
                    buttonScope.reset()
                    with(buttonScope) {
                        // The corner box has a single child, an empty Box positioned by
                        // SmallCTAButtonTrailingConstraint.
                        val trailingRef = createRef()
                        Box(modifier = Modifier.constrainAs(trailingRef, SmallCTAButtonTrailingConstraint))
                    }
                },
                measurePolicy = measurePolicy
            )
        }
    }
}
