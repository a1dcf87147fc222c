/*
 * Pins a constrained element to its parent's bottom-end corner with no margins.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.constraintlayout.compose.ConstrainScope

internal object SmallCTAButtonTrailingConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
