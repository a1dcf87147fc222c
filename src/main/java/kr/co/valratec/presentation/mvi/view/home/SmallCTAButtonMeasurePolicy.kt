/*
 * Measures the nested corner layout by handing constraints, layout direction, constraint set and
 * children to the measurer, then places the children at the size it returns. Two state reads
 * inside measure make the pass rerun whenever either state is written.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class SmallCTAButtonMeasurePolicy(
    private val refreshState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val expandedState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map each pass, so no placeable from an earlier measurement is reused.
        val placibles = mutableMapOf<Any, Placeable>()
        // Read only to subscribe this measurement to the tracker written during composition.
        refreshState.value
        val layoutSize = measurer.f(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placibles
        )
        // Same subscription for the toggle that requests another layout pass.
        expandedState.value
        return layout(layoutSize.width, layoutSize.height) {
            measurer.e(this, measurables, placibles)
        }
    }
}
