package kr.co.valratec.presentation.mvi.view.common

import kr.co.valratec.activity.authentication.LoginViewModel

internal class RepairWebViewActivitySetupObserver1(
    private val activity: RepairWebViewActivity
) {
    suspend fun run() {
        activity.viewModel.toastMessage.collect(
            RepairWebViewActivitySetupObserver11(activity)
        )
    }
}
