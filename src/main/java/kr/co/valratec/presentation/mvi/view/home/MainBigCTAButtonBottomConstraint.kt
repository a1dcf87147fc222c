/*
 * A constraint block that pins an element's bottom edge to its parent's bottom.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.constraintlayout.compose.ConstrainScope

internal val MainBigCTAButtonBottomConstraint : ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
}
