/*
 * Drives social sign-in. A provider login yields a credential, and requestAuthToken exchanges it
 * for a service token. It then either asks the screen for a terms step or finishes through
 * completeLogin, which fetches the user's info and persists it. The screen observes the shared and
 * state flows for toasts, loading, term requests and results, and calls handleSignUpSuccess after
 * a sign-up terms step to resume the same completion path. tokenInfo and loginType carry state
 * between these calls, so saveToken must run before completeLogin. Logout and a separate garage
 * session request persist or clear tokens and report through their own flows.
 */
package kr.co.valratec.activity.authentication

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.usecase.AuthUseCase
import kr.co.valratec.domain.usecase.TermUseCase
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.domain.model.GarageModel
import kr.co.valratec.domain.usecase.GarageUseCase
import kr.co.valratec.domain.util.ValratecResultWrapper

class LoginViewModel(
    val garageUseCase: GarageUseCase,
    val authUseCase: AuthUseCase,
    val termUseCase: TermUseCase,
) : ViewModel() {
    /** isSuccess false carries the server's failure (its additionalData tells a sign-up conflict). */
    data class LoginApiCallResult(
        val isSuccess: Boolean,
        val failure: ValratecRenewalResultWrapper.Failure?,
    )

    /** isRequired: the terms screen must be shown for termRequestTypeInfo before login completes. */
    data class TermAgreeRequest(
        val isRequired: Boolean,
        val termRequestTypeInfo: TermViewModel.TermRequestTypeInfo?,
    )

    /**
     * With no replay, a message sent while nothing collects is dropped. The one-slot buffer lets
     * tryEmit from SDK callbacks succeed without suspending when the collector is briefly behind.
     * uiEvent builds a fresh mapping of this flow on each access.
     */
    val toastMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorMessage = MutableStateFlow("")
    val isLoading = MutableStateFlow(false)
    /**
     * Null until the first attempt finishes. Being a StateFlow, it does not notify collectors
     * again for an equal result, such as a second success with no failure.
     */
    val loginApiCallResult = MutableStateFlow<LoginApiCallResult?>(null)
    /**
     * A read-only view of loginApiCallResult. Because a StateFlow replays its current value, each
     * new collector of navigation after a success gets ToMain at once.
     */
    val loginResult: StateFlow<LoginApiCallResult?> = loginApiCallResult
    val logoutApiCallResult = MutableStateFlow<Boolean?>(null)
    /**
     * Carries one-off requests to open the terms screen: SIGNUP for an unknown account, or
     * ADDITIONAL for unsigned required terms.
     */
    val termAgreeResult = MutableSharedFlow<TermAgreeRequest>(extraBufferCapacity = 1)
    val loginUserId = MutableStateFlow<String?>(null)

    // SDK 응답은 이 콜백을 거쳐 들어온다. 화면이 사라지며 null 로 지우면 늦은 응답은 버려진다.
    var kakaoLoginCallback: ((OAuthToken?, Throwable?) -> Unit)? = null
    var naverLoginCallback: OAuthLoginCallback? = null
    var appleLoginCallback: ((String) -> Unit)? = null

    // 발급받은 토큰과 로그인 방식 (가입/추가 약관 동의 뒤 로그인을 마칠 때 쓴다)
    private var tokenInfo: AuthModel.AuthTokenResponse? = null
    /**
     * Set by requestAuthToken and possibly overwritten by handleSignUpSuccess. completeLogin
     * stores it with the user info.
     */
    private var loginType: String = ""

    fun callKakaoLoginApi(context: Context) {
        // The handler is stored before the SDK call, so the response passes through the field. A
        // missing token yields a toast, and trim drops the trailing space when the error has no
        // message.
        kakaoLoginCallback = { token, error ->
            if (token != null) {
                requestAuthToken("KAKAO", token.accessToken)
            } else {
                toastMessage.tryEmit("카카오 로그인에 실패했습니다. ${error?.message ?: ""}".trim())
            }
        }
        UserApiClient.instance.loginWithKakaoAccount(context) { token, error ->
            kakaoLoginCallback?.invoke(token, error)
        }
    }

    fun callNaverLoginApi(context: Context) {
        naverLoginCallback = object : OAuthLoginCallback {
            override fun onSuccess() {
                // If the SDK reports success but returns no access token, nothing further happens
                // and no toast is shown.
                NaverIdLoginSDK.getAccessToken()?.let { requestAuthToken("NAVER", it) }
            }

            override fun onFailure(httpStatus: Int, message: String) {
                toastMessage.tryEmit("네이버 로그인에 실패했습니다. $message")
            }

            override fun onError(errorCode: Int, message: String) {
                // Errors are reported the same way as failures, with the error code passed in as
                // the status.
                onFailure(errorCode, message)
            }
        }
        // The SDK gets a fixed forwarding callback, so the current value of naverLoginCallback
        // decides where a late response goes.
        NaverIdLoginSDK.authenticate(context, object : OAuthLoginCallback {
            override fun onSuccess() {
                naverLoginCallback?.onSuccess()
            }

            override fun onFailure(httpStatus: Int, message: String) {
                naverLoginCallback?.onFailure(httpStatus, message)
            }

            override fun onError(errorCode: Int, message: String) {
                naverLoginCallback?.onError(errorCode, message)
            }
        })
    }

    /** code: 애플 로그인 웹뷰가 돌려준 authorization code */
    fun callAppleLoginApi(code: String) {
        // Unlike the other providers, the credential is already in hand here, so the handler is
        // stored and called at once.
        appleLoginCallback = { requestAuthToken("APPLE", it) }
        appleLoginCallback?.invoke(code)
    }

    /**
     * 소셜 토큰으로 서비스 토큰을 받는다. 가입되지 않은 계정(404)이면 회원가입 약관 화면을,
     * 동의하지 않은 필수 약관이 있으면 추가 약관 화면을 요청한다.
     */
    fun requestAuthToken(provider: String, credential: String) {
        // Recorded before the request so that completeLogin, or a later sign-up, files the login
        // under this provider.
        loginType = provider
        isLoading.value = true
        viewModelScope.launch {
            when (val result = authUseCase.authRepository.requestAuthToken(provider, credential)) {
                is ValratecRenewalResultWrapper.Success -> {
                    saveToken(result.value)
                    // The required-term check runs only after the token is saved. A failed term
                    // lookup counts as nothing pending, and login proceeds.
                    val pending = termUseCase.termRepository.getTermList(false, true)
                    // Any required term in the list sends an ADDITIONAL request and turns loading
                    // off instead of finishing login.
                    if (pending is ValratecRenewalResultWrapper.Success && pending.value.data.any { it.isRequired }) {
                        isLoading.value = false
                        termAgreeResult.emit(TermAgreeRequest(true, TermViewModel.TermRequestTypeInfo(TermViewModel.TermRequestType.ADDITIONAL, null)))
                    } else {
                        completeLogin()
                    }
                }
                is ValratecRenewalResultWrapper.Failure -> {
                    isLoading.value = false
                    // The code is compared as the string "404". The provider and credential travel
                    // with the SIGNUP request so the sign-up step can reuse them.
                    if (result.code == "404") {
                        termAgreeResult.emit(
                            TermAgreeRequest(
                                true,
                                TermViewModel.TermRequestTypeInfo(
                                    TermViewModel.TermRequestType.SIGNUP,
                                    TermViewModel.SignUpProviderInfo(provider, credential, null)
                                )
                            )
                        )
                    } else {
                        toastMessage.emit(result.userMessage)
                        // Failures other than 404 are published with the server's failure
                        // attached, so the screen can inspect it.
                        loginApiCallResult.value = LoginApiCallResult(false, result)
                    }
                }
            }
        }
    }

    private fun saveToken(token: AuthModel.AuthTokenResponse) {
        // Kept in memory for completeLogin and also persisted under accessTokenInfo.
        tokenInfo = token
        PreferenceUtil.putObject(Preference.accessTokenInfo, token, AuthModel.AuthTokenResponse::class.java)
    }

    /** 저장된 토큰으로 내 정보를 받아 로그인 정보를 저장하고 로그인을 마친다. */
    suspend fun completeLogin() {
        // Without a saved token, completeLogin returns silently and leaves isLoading and the
        // result flows untouched.
        val token = tokenInfo ?: return
        isLoading.value = true
        when (val me = authUseCase.authRepository.getMeInfo()) {
            is ValratecRenewalResultWrapper.Success -> {
                // Combines the provider from loginType, the token and the fetched user info into
                // one stored record.
                PreferenceUtil.putObject(
                    Preference.loginUserInfo,
                    AuthModel.LoginUserInfo(loginType, token, me.value),
                    AuthModel.LoginUserInfo::class.java
                )
                isLoading.value = false
                // loginUserId is set before the success result, so observers reacting to the
                // result can already read it.
                loginUserId.value = token.userId
                loginApiCallResult.value = LoginApiCallResult(true, null)
            }
            is ValratecRenewalResultWrapper.Failure -> {
                isLoading.value = false
                toastMessage.emit(me.userMessage)
                loginApiCallResult.value = LoginApiCallResult(false, me)
            }
        }
    }

    /** 회원가입(약관 동의) 응답의 토큰으로 로그인을 마친다. */
    fun handleSignUpSuccess(policyData: TermViewModel.TermRequestTypeInfo, userData: AuthModel.AuthTokenResponse) {
        // loginType changes only when provider info is present; otherwise the value from the
        // earlier requestAuthToken stays.
        policyData.signUpProviderInfo?.let { loginType = it.accountType }
        saveToken(userData)
        // Runs in a coroutine because completeLogin suspends on the user info request.
        viewModelScope.launch { completeLogin() }
    }

    /** 서버 로그아웃. 결과와 상관없이 저장된 토큰을 지우고 logoutApiCallResult 로 알려, 화면이 로컬 로그아웃을 한다. */
    fun logout() {
        viewModelScope.launch {
            // The call's result is ignored, so local tokens are cleared even when the server
            // request fails.
            authUseCase.authRepository.logout()
            // 이 화면이 저장한 토큰과 로그인 정보를 지운다
            tokenInfo = null
            PreferenceUtil.remove(Preference.accessTokenInfo)
            PreferenceUtil.remove(Preference.loginUserInfo)
            isLoading.value = false
            // Only ever set to true, so as a StateFlow it does not notify collectors again on a
            // second logout.
            logoutApiCallResult.value = true
        }
    }

    /**
     * Stays true once set, so a later garage request that finishes does not notify collectors
     * again.
     */
    val loginFinished = MutableStateFlow(false)

    /**
     * authCode is sent as the access token. Every result branch ends with loginFinished true, so
     * this flow does not tell success from failure.
     */
    fun callGarageTokenPostApi(authType: String, authCode: String) {
        viewModelScope.launch {
            val garageResult = garageUseCase.garageRepository.postGarageAuthSession(
                snsType = authType,
                accessToken = authCode,
            )

            // The stored token is cleared on failure; login finishes either way
            when(garageResult) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // The success value is read as a garage SNS auth user, and its token is stored
                    // under GARAGE_TOKEN.
                    with(garageResult.value as GarageModel.GarageSnsAuthUserModel){
                        PreferenceUtil.putValue(Preference.GARAGE_TOKEN, token)
                    }
                    loginFinished.value = true
                }
                is ValratecResultWrapper.ValratecError -> {
                    PreferenceUtil.putValue(Preference.GARAGE_TOKEN, "")
                    loginFinished.value = true
                }
                is ValratecResultWrapper.NetworkError -> {
                    PreferenceUtil.putValue(Preference.GARAGE_TOKEN, "")
                    loginFinished.value = true
                }
            }
        }
    }

    // used by RepairWebViewActivity
    sealed class UiEvent {
        data class ShowToast(val message: String) : UiEvent()
    }

    sealed class NavigationEvent {
        object ToMain : NavigationEvent()
    }

    /** Each toast message as a ShowToast event. */
    val uiEvent: Flow<UiEvent>
        get() = toastMessage.map { UiEvent.ShowToast(it) }

    /** ToMain once a login succeeds. */
    val navigation: Flow<NavigationEvent>
        get() = loginResult.filter { it?.isSuccess == true }.map { NavigationEvent.ToMain }
}
