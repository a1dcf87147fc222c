/*
 * Each call flips the shared expanded flag and then sets the constraint set's e field to true.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class MainSmallCTAButtonExpandLambda(val expanded: MutableState<Boolean>,val constraintSet: ConstraintSetForInlineDsl): Function0<Unit> {
    override fun invoke() {
        expanded.value = !expanded.value
        constraintSet.e = true
    }

}
