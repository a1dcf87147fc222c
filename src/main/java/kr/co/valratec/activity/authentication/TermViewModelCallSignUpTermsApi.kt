/*
 * Completes sign-up by sending the provider account type, access token and term consents in one
 * request. On success it rebuilds an update response from the sent consents and applies it. It
 * then identifies the new user to Dranodor, records a complete_sign_up event and posts a positive
 * TermAgreeResult with the returned user. On failure it logs out locally and posts the error and a
 * negative result from the logout callback.
 */
package kr.co.valratec.activity.authentication

import io.dranodor.android.Dranodor
import io.dranodor.android.app
import io.dranodor.sdk.common.Event
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LoginController
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

/**
 * 이용 약관 동의(회원가입) API 호출
 */
internal suspend fun TermViewModel.callSignUpTermsApi(
    termList: ArrayList<TermModel.TermUpdateRequestParam>,
    requestTypeInfo: TermViewModel.TermRequestTypeInfo
) {
    // Missing provider info sends an empty account type and access token instead of failing.
    val totalTermRequestParam = TermModel.TermWithSignUpRequestParam(requestTypeInfo.signUpProviderInfo?.accountType ?: "", requestTypeInfo.signUpProviderInfo?.accessToken ?: "", termList)
    when (val result = termUseCase.termRepository.updateTermWithSignUp(totalTermRequestParam)) {
        is ValratecRenewalResultWrapper.Success -> {
            ValratecLog.logVerbose("callSignupTermsApi API Success : \n${result.value}\n")

            isLoading.value = false

            // The server response is not used for consent state; the applied update is rebuilt
            // from the request's own isConsented and isMarketing flags.
            val totalTermRequestResponse = TermModel.UpdateResponse(termList.map {
                TermModel.UpdateResult(it.isConsented, it.isMarketing)
            })

            applyUpdateResponse(totalTermRequestResponse)

            // The first marketing term's consent sets all three subscribe properties. For example,
            // consents (true, non-marketing) and (false, marketing) give false. With no marketing
            // term the value is false.
            val isMarketingAgree = totalTermRequestResponse.data.firstOrNull {
                it.isMarketing
            }?.isConsented ?: false
            val user = result.value as AuthModel.AuthTokenResponse
            Dranodor.app.setUserId(user.userId)
            Dranodor.app.track(Event.builder("complete_sign_up")
                .property("user_id", user.userId)
                .property("login_account_type", requestTypeInfo.signUpProviderInfo?.accountType ?: "")
                .property("subscribe_email", isMarketingAgree)
                .property("subscribe_sms", isMarketingAgree)
                .property("subscribe_push", isMarketingAgree)
                .build()
            )
            // Unlike the additional-terms path, the positive result here carries the returned user
            // along with the request info.
            termAgreeResult.value = TermViewModel.TermAgreeResult(true, requestTypeInfo, user)
        }
        is ValratecRenewalResultWrapper.Failure -> {
            ValratecLog.logVerbose("logoutAndDeleteMeAccountDeleteApi API Failure : \n$result\n")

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
