/*
 * Holds the app's login state in two places: login info kept in preferences, which decides
 * isLoggedIn() and the token-renewal check, and the server's user object kept in memory.
 * requestLogoutWithAll3rdParties first calls the server logout through a repository built on the
 * spot. Whatever the server answers, it then runs processLocalLogout on an IO coroutine. That step
 * signs out of the Naver and Kakao SDKs, calls clearLoginState and resets analytics IDs. Its
 * listener then switches to the main thread to restart the main activity and notify the caller.
 */
package kr.co.valratec.controller

import android.app.NotificationManager
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import com.kakao.sdk.user.UserApiClient
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthPreferencesManager
import com.navercorp.nid.oauth.EncryptedPreferences
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.data.api.AuthService
import kr.co.valratec.data.datasource.remote.AuthDataSourceImpl
import kr.co.valratec.data.di.NetworkModule
import kr.co.valratec.data.repository.AuthRepositoryImpl
import kr.co.valratec.di.modules.OkHttpClientModule
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.domain.usecase.AuthUseCase
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import kr.co.valratec.model.vo.impl.AuthUserV2VO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIs

object LoginController {
    /** The controller itself, for the callers that name it as an instance. */
    @JvmStatic
    val instance: LoginController
        get() = this

    /** The signed-in user as the server last returned it (kept in memory). */
    var authUser: AuthUserV2VO.AuthUserVO? = null
        private set

    @JvmStatic
    fun saveAuthUser(user: AuthUserV2VO.AuthUserVO?) {
        // The public way to set authUser, whose setter is private.
        authUser = user
    }

    /** Fetches the signed-in user (GET auth/userinfo/me), keeps it and hands it on; null on failure. */
    @JvmStatic
    fun requestUserVO(callback: (AuthUserV2VO.AuthUserVO?) -> Unit) {
        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.GET_AuthUserinfoMe, null, null,
            AuthUserV2VO::class.java,
            object : ValratecAPIClientCore.APIClientListener<AuthUserV2VO?> {
                override fun onSuccess(vo: AuthUserV2VO?) {
                    // A null response or null result overwrites any user kept before with null.
                    saveAuthUser(vo?.result)
                    callback(vo?.result)
                }

                override fun onError(e: ValratecAPIError) {
                    // On error authUser is left as it was; only the callback sees null.
                    callback(null)
                }
            }
        )
    }

    /** The steps of keeping a login; each does nothing unless overridden. */
    abstract class ISimpleOnKeepLoginListener {
        open fun onKeepLogin() {}
        open fun onLoggedIn(authUserVO: AuthUserV2VO.AuthUserVO?) {}
        open fun onDone() {}
    }

    @JvmStatic
    fun getLoginUserInfo(): AuthModel.LoginUserInfo? {
        // Yields null when no login info has been saved, which is what isLoggedIn() tests.
        return PreferenceUtil.getObject(
            Preference.loginUserInfo,
            AuthModel.LoginUserInfo::class.java
        ) as AuthModel.LoginUserInfo?
    }

    /** True while login info (saved at sign-in, removed at logout) is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = getLoginUserInfo() != null

    // 액세스 토큰이 아직 만료되지 않았고 마이그레이션이 끝나지 않았으면 true
    @JvmStatic
    fun shouldRenewToken(): Boolean {
        val loginInfo = getLoginUserInfo()
        val readyForCompleteMigration =
            loginInfo?.let {
                val dateString = it.tokenInfo.accessTokenExpiresAt

                // Date holds an instant, so the UTC calendar only affects how the moment is built,
                // not the comparison.
                val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
                val fmt: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                // 'Z' is a quoted literal in the pattern, so without this the expiry string would
                // be read in the device's time zone.
                fmt.timeZone = TimeZone.getTimeZone("UTC")
                // The string must match the pattern exactly, milliseconds included; parse throws
                // ParseException otherwise, and it is not caught here.
                val expiredDate = fmt.parse(dateString)
                // before() is strict, so an expiry equal to now counts as expired and yields
                // false.
                expiredDate?.let { now.before(expiredDate) } ?: run { false }
            } ?: run { false }
        if (!readyForCompleteMigration) return false
        val renewalDone =
            PreferenceUtil.getValueOrDefault(Preference.authIsCompleteMigration) as Boolean
        return !renewalDone
    }

    @JvmStatic
    fun setRenewalDone(renewalDone: Boolean) {
        // Once true is stored, shouldRenewToken() returns false whatever the token expiry is.
        PreferenceUtil.putValue(Preference.authIsCompleteMigration, renewalDone)
    }

    fun processLocalLogout(listener: IOnLogoutListener?) {
        // Runs in a new scope on the IO dispatcher, so the listener is called on a background
        // thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val context = ValratecApplication.appContext

			val notiService =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notiService.cancelAll()
            // 네이버
            // 네이버
            EncryptedPreferences.putString("ACCESS_TOKEN", "")
            EncryptedPreferences.putString("REFRESH_TOKEN", "")
            // Also resets the Naver SDK's last error code and description.
            NidOAuthPreferencesManager.lastErrorCode = NidOAuthErrorCode.NONE
            NidOAuthPreferencesManager.lastErrorDesc = ""

            // 카카오
            // 카카오
            UserApiClient.instance.logout { _ -> }

            // 저장된 서비스 토큰과 로그인 정보 (isLoggedIn() 이 false 가 된다)
            PreferenceUtil.remove(Preference.accessTokenInfo)
            // Passes no listener, so the only completion signal is the call at the end of this
            // coroutine.
            clearLoginState(null)

            // firebase, appsflyer
            // 로그아웃시 customerUserId 를 사용하려면 다시 설정
            try {
                // Any exception from these analytics calls, including a null app context, is
                // swallowed so the remaining logout steps still run.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(ValratecApplication.appContext!!)
                firebaseAnalytics.setUserId(null)
                AppsFlyerLib.getInstance().setCustomerUserId(null)
                Dranodor.app.setUserId(null)
                // Sent after the Dranodor user ID is cleared.
                Dranodor.app.track("complete_sign_out")
            } catch (ex: java.lang.Exception) {
            }

			// Braze attribute
			// Braze attribute
            ValratecApplication.appContext?.let {
		        // Braze's current user gets a "userkey" attribute holding the device instance ID
		        // from UserController.
		        val brazeUser = Braze.getInstance(it).currentUser
		        if (brazeUser != null) {
		            val guestKey = UserController.getDeviceInstanceID()
			        brazeUser!!.setCustomUserAttribute("userkey", guestKey!!)
		        }
	        }

            // 메인 화면 인스턴스 제거
            // 메인 화면 인스턴스 제거
            if (ValratecApplication.mainActivity != null) {
                // Only runs when the application still holds a main activity.
                ValratecMainActivity.clearInstance()
            }

            // Called last, after notifications, SDK sessions, stored login info and analytics IDs
            // have all been handled.
            listener?.onLogoutComplete()
        }
    }

    /**
     * Logs out on the server, then does the local logout. Each call builds its own OkHttp client,
     * Retrofit, data source and repository.
     */
    fun requestLogoutWithAll3rdParties(listener: IOnLogoutListener?) {
        // Coroutine 생성
        CoroutineScope(Dispatchers.IO).launch {
            val okHttpClient = OkHttpClientModule.provideOkHttpClient()
            val retrofit = NetworkModule.createRetrofit(okHttpClient)
            val authService = retrofit.create(AuthService::class.java)
            val authDataSourceImpl = AuthDataSourceImpl(authService)
            val eventBus = EventBus()
            val authRepositoryImpl = AuthRepositoryImpl(eventBus, authDataSourceImpl)
            val authUseCase = AuthUseCase(authRepositoryImpl)

            // Both result branches below run the same local logout, so local state is cleared even
            // when the server call fails.
            val deleteResult = authRepositoryImpl.logout()

            when (deleteResult) {
                is ValratecRenewalResultWrapper.Success -> {
                    processLocalLogout(object : IOnLogoutListener {
                        override fun onLogoutComplete() {
			                // processLocalLogout calls back on an IO thread, so this switches to
			                // Main before starting an activity and notifying the caller.
			                CoroutineScope(Dispatchers.Main).launch {
                                val activity = ValratecApplication.currentActivity
				                activity?.let {
					                // Restarts the main activity with the back stack cleared on
					                // top, but only when there is a current activity. The caller's
					                // listener is called either way.
					                ValratecActivityManager.startMainActivityClearTop(
						                it
					                )
				                }
				                listener?.onLogoutComplete()
                            }
                        }
                    })
                }

                is ValratecRenewalResultWrapper.Failure -> {
                    processLocalLogout(object : IOnLogoutListener {
                        override fun onLogoutComplete() {
			                CoroutineScope(Dispatchers.Main).launch {
                                val activity = ValratecApplication.currentActivity
				                activity?.let {
					                ValratecActivityManager.startMainActivityClearTop(
						                it
					                )
				                }
				                listener?.onLogoutComplete()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Signals that a logout finished; the thread it arrives on depends on which method calls it.
     */
    interface IOnLogoutListener {
        fun onLogoutComplete()
    }

    // used by ValratecMainActivity
    /** Drops the stored login info and the kept user, so isLoggedIn() is false; the listener is then called. */
    @JvmStatic
    fun clearLoginState(listener: IOnLogoutListener?) {
        // Removing this key is what makes isLoggedIn() and shouldRenewToken() return false.
        PreferenceUtil.remove(Preference.loginUserInfo)
        authUser = null
        listener?.onLogoutComplete()
    }
}
