/*
 * Sends the user's consent choices for additional terms and reports the outcome through the view
 * model's shared state. Success applies the server's update response and posts a positive
 * TermAgreeResult with the request info. Failure first logs the user out locally.
 */
package kr.co.valratec.activity.authentication

import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LoginController
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * 이용 약관 동의 API 호출
 */
internal suspend fun TermViewModel.callAdditionalTermsApi(
    termList: ArrayList<TermModel.TermUpdateRequestParam>,
    requestTypeInfo: TermViewModel.TermRequestTypeInfo?
) {
    when (val result = termUseCase.termRepository.updateTerm(termList)) {
        is ValratecRenewalResultWrapper.Success -> {
            ValratecLog.logVerbose("updateTermPutApi API Success : \n${result.value}\n")

            isLoading.value = false

            applyUpdateResponse(result.value)

            termAgreeResult.value = TermViewModel.TermAgreeResult(true, requestTypeInfo, null)
        }
        is ValratecRenewalResultWrapper.Failure -> {
            ValratecLog.logVerbose("logoutAndDeleteMeAccountDeleteApi API Failure : \n$result\n")

            // Loading, the error and the negative result are set only in the logout callback, so
            // observers see the failure after local logout has finished.
            LoginController.processLocalLogout(object : LoginController.IOnLogoutListener {
                override fun onLogoutComplete() {
                    isLoading.value = false
                    errorMessage.value = result.userMessage
                    termAgreeResult.value = TermViewModel.TermAgreeResult(false, null, null)
                }
            })
        }
    }
}
