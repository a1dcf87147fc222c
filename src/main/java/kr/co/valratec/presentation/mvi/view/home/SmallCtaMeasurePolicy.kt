/*
 * Measures a ConstraintLayout's children by passing the incoming constraints, layout direction,
 * constraint set and measurables to measurer.f. It then reports the returned packed size together
 * with a placement block that reuses the same placeables map.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class SmallCtaMeasurePolicy(
    val remeasureTrigger: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentTracker: MutableState<*>
) : MeasurePolicy {
    override fun a(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult {
        // A fresh map is made for each measure pass, and the same instance goes to measurer.f and
        // to the placement block.
        val placeables = LinkedHashMap<Any?, Any?>()
        // The value is read and discarded so that this measurement depends on this state and runs
        // again when the state changes.
        remeasureTrigger.value
        val layoutDirection: LayoutDirection = scope.layoutDirection
        // For example, a result of 0x0000009400000082 unpacks below to a width of 148 and a height
        // of 130.
        val size = measurer.f(constraints, layoutDirection, constraintSet, measurables, placeables)
        contentTracker.value
        // Width is packed in the high 32 bits, height in the low 32 bits
        return MeasureScope.a0(
            scope,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            SmallCtaPlacementBlock(measurer, measurables, placeables)
        )
    }
}
