/*
 * Each call inverts remeasureRequest and sets constraintSet.e to true. For example, a false value
 * becomes true, and a second call makes it false again.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class SmallCtaButtonToggle(
    val remeasureRequest: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequest.value = !remeasureRequest.value
        constraintSet.e = true
    }
}
