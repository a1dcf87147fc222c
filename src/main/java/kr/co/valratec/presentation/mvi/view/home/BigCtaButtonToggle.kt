/*
 * Flips the Boolean in remeasureRequest and sets the constraint set's e flag. Calling it twice
 * restores the Boolean, but e stays true.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class BigCtaButtonToggle(
    val remeasureRequest: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequest.value = !remeasureRequest.value
        constraintSet.e = true
    }
}
