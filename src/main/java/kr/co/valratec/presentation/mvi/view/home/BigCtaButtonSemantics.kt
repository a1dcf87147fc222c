/*
 * Assigns the captured Measurer2 as designInfoProvider on each semantics receiver it is applied to
 * and does nothing else.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class BigCtaButtonSemantics(
    val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
