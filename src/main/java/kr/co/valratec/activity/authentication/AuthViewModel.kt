/*
 * Runs account deletion and profile update requests through AuthUseCase inside viewModelScope, and
 * reports each outcome through public MutableStateFlows that the UI can collect. On a successful
 * deletion, the deleted flag and message are set only after LoginController.processLocalLogout
 * calls back. A failed deletion shows the server message, or fixed text if that message is empty.
 * The update path raises updating before it launches, and on success writes the returned user info
 * into the stored login info. Both paths reset isLoading, but nothing in this class sets it to
 * true.
 */
package kr.co.valratec.activity.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.controller.LoginController
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.usecase.AuthUseCase
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper

class AuthViewModel(
    private val authUseCase: AuthUseCase,
) : ViewModel() {
    // Activity.showProgress / Toast 에 대한 대체로서 사용가능한 요소
    val message: MutableStateFlow<String?> = MutableStateFlow(null)
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // 회원정보 수정에 대한 결과값
    val updateResult: MutableStateFlow<UpdateResult?> = MutableStateFlow(null)
    /**
     * failData is null on success and holds the whole Failure wrapper on failure, so observers can
     * read more than userMessage.
     */
    data class UpdateResult(
        val isSuccess: Boolean,
        val failData: ValratecRenewalResultWrapper.Failure?,
    )

    // 회원정보 수정 요청이 진행 중인지
    val updating: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // 회원정보 삭제에 대한 대응값
    val isAccountDeleted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The success state is published from inside the logout listener, so isAccountDeleted turns
     * true only once onLogoutComplete runs, not when the API returns.
     */
    fun deleteMeAccountAndLogoutDeleteApi() {
        viewModelScope.launch {
            val authResultWrapper = authUseCase.deleteMeAccount()
            when (authResultWrapper) {
                is ValratecRenewalResultWrapper.Success -> {
                    val value = authResultWrapper.value

                    ValratecLog.logVerbose(
                        "deleteMeAccountAndLogoutDeleteApi API Success : \n" + "$value" + "\n"
                    )
                    LoginController.processLocalLogout(object : LoginController.IOnLogoutListener {
                        override fun onLogoutComplete() {
                            isAccountDeleted.value = true
                            isLoading.value = false
                            message.value = "회원탈퇴가 완료되었습니다"
                        }
                    })

                }
                is ValratecRenewalResultWrapper.Failure -> {
                    ValratecLog.logVerbose(
                        "deleteMeAccountAndLogoutDeleteApi API Failure : \n" + authResultWrapper + "\n"
                    )
                    isLoading.value = false
                    // An empty server message falls back to fixed text, so an empty string
                    // reaching the UI here gives "탈퇴에 실패했습니다." instead.
                    message.value = if (authResultWrapper.userMessage.isNotEmpty()) {
                        authResultWrapper.userMessage
                    } else {
                        "탈퇴에 실패했습니다."
                    }
                }
            }
        }
    }

    fun updateMeInfoPatchApi(name: String, nickname: String, phoneNumber: String) {
        // The flag is set synchronously before launch, so it is already true when this method
        // returns.
        updating.value = true
        viewModelScope.launch {
            // The use case's third parameter fills the request's third field, phoneNumber.
            when (val authResultWrapper = authUseCase.updateMeInfo(name, nickname, phoneNumber)) {
                is ValratecRenewalResultWrapper.Success -> {
                    val authMeResponseValue = authResultWrapper.value

                    ValratecLog.logVerbose(
                        "updateMeInfoPatchApi API Success : \n" + "$authMeResponseValue" + "\n"
                    )
                    // If no login user info is available, the call yields null and preferences
                    // stay unchanged, yet success is still reported below.
                    LoginController.getLoginUserInfo()?.also {
                        it.userInfo = authMeResponseValue
                        PreferenceUtil.putObject(
                            Preference.loginUserInfo,
                            it,
                            AuthModel.LoginUserInfo::class.java,
                        )
                    }
                    updateResult.value = UpdateResult(isSuccess = true, failData = null)
                    updating.value = false
                    isLoading.value = false
                    message.value = "회원정보가 수정되었습니다"
                }
                is ValratecRenewalResultWrapper.Failure -> {
                    ValratecLog.logVerbose(
                        "updateMeInfoPatchApi API Failure : \n" + authResultWrapper + "\n"
                    )
                    updateResult.value = UpdateResult(isSuccess = false, failData = authResultWrapper)
                    updating.value = false
                    isLoading.value = false
                    // Unlike the deletion path, there is no fallback here, so an empty userMessage
                    // is published as an empty string.
                    message.value = authResultWrapper.userMessage
                }
            }
        }
    }


}
