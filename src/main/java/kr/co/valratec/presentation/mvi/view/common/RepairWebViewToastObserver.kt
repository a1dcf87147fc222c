/*
 * Collects the view model's toast messages into RepairWebViewToastCollector. run suspends until
 * the flow completes or the calling coroutine is cancelled.
 */
package kr.co.valratec.presentation.mvi.view.common

import kr.co.valratec.activity.authentication.LoginViewModel

internal class RepairWebViewToastObserver(
    private val activity: RepairWebViewActivity
) {
    suspend fun run() {
        activity.viewModel.toastMessage.collect(
            RepairWebViewToastCollector(activity)
        )
    }
}
