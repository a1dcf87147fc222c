/*
 * Drives the sign-in screen. The Kakao and Naver buttons go through startLogin, which records the
 * chosen LoginMethod and hands off to the view model; the Apple path instead opens a web view for
 * a result. initView subscribes to the view model's flows: a successful login logs analytics and
 * finishes with RESULT_OK and an optional redirect URL, a failure either shows the
 * account-conflict dialog or triggers logout, and a required term agreement opens TermActivity.
 * onActivityResult feeds the Apple authorization code and the term outcome back into the view
 * model. loginMethod is shared state that must be set before results arrive, because the Sign In
 * and Sign Up events read it.
 */
package kr.co.valratec.activity.authentication

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import io.dranodor.android.Dranodor
import io.dranodor.android.app

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kr.co.valratec.R
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.constant.LoginMethod
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController
import kr.co.valratec.databinding.ActivityLoginBinding
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.widget.dialog.ValratecDialog

import org.json.JSONObject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    companion object {
        const val NONE = 0
        const val DEFAULT_CODE = 0
        /**
         * Both helpers send the same event name and differ only in the Click Source property, so
         * that property is the only way to tell a sign-in screen choice from an already-exists
         * popup choice.
         */
        fun trackSignInAccountSelect(accountType: String) {
            Amplitude.getInstance().logEvent(
                "Select Sign In Account Type",
                JSONObject().apply {
                    put("Click Source", "Sign In")
                    put("Account Type", accountType)
                }
            )
        }

        fun trackAlreadyExistsAccountSelect(accountType: String) {
            Amplitude.getInstance().logEvent(
                "Select Sign In Account Type",
                JSONObject().apply {
                    put("Click Source", "Already Exists Popup")
                    put("Account Type", accountType)
                }
            )
        }
    }

    lateinit var binding: ActivityLoginBinding
    /**
     * Taken from KEY_SUCCESS_URL in initView. When it is non-null it goes back to the caller as
     * KEY_REDIRECT_URL on success; otherwise the OK result carries no extras.
     */
    var successUrl: String? = null
    /**
     * Set by startLogin before each attempt and read when the Sign In and Sign Up events are
     * built. If no attempt set it, the Account Type property is null.
     */
    var loginMethod: LoginMethod? = null
    lateinit var requestManager: RequestManager

    val viewModel: LoginViewModel by viewModels()
    /**
     * Holds the raw KEY_IS_TITLEBAR_HIDDEN extra. Because toString is applied to a nullable
     * String, a missing extra becomes the text "null", not "N".
     */
    var titleBarHiddenFlag: String = "N"

    /**
     * Enabled from construction, so it takes every back press once it is registered in initView.
     * The close button routes through the same dispatcher and therefore also returns
     * RESULT_CANCELED.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_CANCELED)
            // Back cancels the login and finishes only this activity, so the caller receives the
            // result.
            finish()
        }
    }

    /**
     * Launches WebViewActivity with the reload button hidden and request code 1020.
     * onActivityResult reads the code extra returned under that request code and passes it to
     * callAppleLoginApi.
     */
    fun startAppleLogin() {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra(
                "KEY_URL",
                "https://appleid.apple.com/auth/authorize?scope=name%20email&profile=&response_mode=form_post&state=5460d4ce7c&response_type=code&redirect_uri=https%3A%2F%2Flogin.autoservice.example%2Fapi%2Fauth%2Fapple%2Fcallback&client_id=YOUR_APPLE_SERVICE_ID"
            )
            putExtra(
                "KEY_TITLE",
                "애플로그인"
            )
            putExtra(
                "KEY_IS_RELOAD_BUTTON_HIDDEN",
                true
            )
        }
        startActivityForResult(intent, 1020)
    }

    /**
     * The renewal flag is set before dispatching and is set back to false only when a successful
     * login result arrives. A type string other than NAVER, KAKAO or APPLE changes nothing except
     * that flag.
     */
    fun startLogin(loginType: String) {
        LoginController.setRenewalDone(true)
        when (loginType) {
            "NAVER" -> {
                loginMethod = LoginMethod.Naver
                viewModel.callNaverLoginApi(this)
                trackSignInAccountSelect("Naver")
            }

            "KAKAO" -> {
                loginMethod = LoginMethod.Kakao
                viewModel.callKakaoLoginApi(this)
                trackSignInAccountSelect("Kakao")
            }

            "APPLE" -> {
                loginMethod = LoginMethod.Apple
                startAppleLogin()
                trackSignInAccountSelect("Apple")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)
        Dranodor.app.track("view_login")
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        intent.extras?.run {
            successUrl = getString("KEY_SUCCESS_URL")
            getString("KEY_FAIL_URL")
            getString("KEY_SERVICE")

            // 우측상단 타이틀바 안보이게 처리 변수
            titleBarHiddenFlag = getString("KEY_IS_TITLEBAR_HIDDEN").toString()
        }

        requestManager = Glide.with(this)


        // Every collector below runs in lifecycleScope and is cancelled with the activity.
        // collectLatest abandons the handling of a value as soon as a newer one is emitted.
        lifecycleScope.launch {
            viewModel.toastMessage.collectLatest { message ->
                if (message.isNotBlank()) {
                    showLongToast(message)
                }
            }
        }

        lifecycleScope.launch {
            // A true value shows the loading dialog only if none is already showing, and a false
            // value dismisses a showing dialog.
            viewModel.isLoading.collectLatest { isLoading ->
                if (isLoading && !isLoadingDialogShowing()) {
                    showLoadingDialog(true)
                } else if (isLoadingDialogShowing()) {
                    dismissLoadingDialog()
                }
            }
        }

        lifecycleScope.launch {
            // A null result is ignored. A failure whose additionalData is an AuthConflictResponse
            // shows the conflict dialog and skips logout. Any other failure, or a result with no
            // failure object, calls viewModel.logout, and the logoutApiCallResult collector then
            // finishes the logout.
            viewModel.loginApiCallResult.collectLatest { result ->
                result?.let {
                    if (it.isSuccess) {
                        // 로그인 성공
                        Amplitude.getInstance().logEvent(
                            "Sign In",
                            JSONObject().apply {
                                put("Account Type", when (loginMethod) {
                                    LoginMethod.Naver -> "Naver"
                                    LoginMethod.Kakao -> "Kakao"
                                    LoginMethod.Apple -> "Apple"
                                    null -> null
                                    else -> "Nonemember"
                                })
                            }
                        )
                        LoginController.setRenewalDone(false)

                        // For example, with successUrl set, the caller receives RESULT_OK plus
                        // KEY_REDIRECT_URL and the title-bar flag. With it null, the caller
                        // receives a bare RESULT_OK.
                        successUrl?.let { redirectUrl ->
                            val resultIntent = Intent().apply {
                                putExtra("KEY_REDIRECT_URL", redirectUrl)
                                putExtra("KEY_IS_TITLEBAR_HIDDEN", titleBarHiddenFlag == "Y" || true) // 타이틀바 숨기기 여부는 항상 true 로 보냄
                            }
                            setResult(RESULT_OK, resultIntent)
                        } ?: setResult(RESULT_OK)
                        finish()
                    } else {
                        it.failure?.let { error ->
                            var complete = false

                            // complete records that the failure was handled. An exception while
                            // showing the dialog is logged and also counts as handled, so logout
                            // is skipped in that case too.
                            try {
                                (error.additionalData as? AuthModel.AuthConflictResponse)?.let { response ->
                                    // 동일 계정으로 사용자 등록이 되어있을경우 노출
                                    showCustomDialog(R.layout.dialog_signup_conflict, object : IValratecDialogDecorator {
                                        override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View? = alertDialogView
                                    })
                                    complete = true
                                }
                            } catch (e: Exception) {
                                ValratecLog.logDebug("LoginActivity error : $e")
                                complete = true
                            }

                            if (!complete)
                                viewModel.logout()
                        } ?: run {
                            viewModel.logout()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.logoutApiCallResult.collectLatest { completed ->
                if (completed != null) {
                    LoginController.processLocalLogout(null)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.termAgreeResult.collectLatest { result ->
                if (result.isRequired) {
                    result.termRequestTypeInfo?.let {
                        val intent = Intent(this@LoginActivity, TermActivity::class.java)
                        intent.putExtra("KEY_TERM_AGREE_REQUEST_DATA", it)
                        startActivityForResult(intent, 1007)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Each non-null user id is pushed to Crashlytics, Firebase Analytics, AppsFlyer, Braze
            // and Amplitude, along with the other tracker, which also records complete_sign_in.
            // The device instance ID is attached to crash reports beside it.
            viewModel.loginUserId.collectLatest { id ->
                id?.let {
                    FirebaseCrashlytics.getInstance().setUserId(it)
                    FirebaseCrashlytics.getInstance().setCustomKey("deviceInstanceID", UserController.getDeviceInstanceID())
                    FirebaseCrashlytics.getInstance().setCustomKey("userId", it)
                    FirebaseAnalytics.getInstance(applicationContext).setUserId(it)
                    AppsFlyerLib.getInstance().setCustomerUserId(it)

                    Braze.getInstance(mThisActivity).changeUser(it)
                    Braze.getInstance(mThisActivity).currentUser?.setCustomUserAttribute("userkey", it)

                    Amplitude.getInstance().setUserId(it)
                    Dranodor.app.setUserId(it)
                    Dranodor.app.track("complete_sign_in")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result is handled. A missing code extra means no login call is made. The
        // early return skips super for this request code.
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            val code = data?.getStringExtra("code")
            val userName = data?.getStringExtra("name")
            val userEmail = data?.getStringExtra("email")

            ValratecLog.logVerbose("RequestCode.LoginApple code received : ${code != null}")
            ValratecLog.logVerbose("RequestCode.LoginApple name : $userName")
            ValratecLog.logVerbose("RequestCode.LoginApple email : $userEmail")

            code?.let {
                viewModel.callAppleLoginApi(it)
            }
            return
        } else if (arrayOf(1007).contains(requestCode) && resultCode == RESULT_OK) {
            val result = data?.let {
                // The typed getParcelableExtra overload exists from API 33, so older versions fall
                // back to the untyped, reified form.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("KEY_TERM_AGREE_REQUEST_DATA", TermViewModel.TermAgreeResult::class.java)
                } else {
                    it.getParcelableExtra<TermViewModel.TermAgreeResult>("KEY_TERM_AGREE_REQUEST_DATA")
                }
            }

            when {
                result != null -> {
                    result.termRequestTypeInfo?.let { policyData ->
                        when (policyData.type) {
                            // An ADDITIONAL agreement only completes the pending login. Every
                            // other type is treated as a sign-up and needs signUpResponse.
                            TermViewModel.TermRequestType.ADDITIONAL -> {
                                lifecycleScope.launch {
                                    viewModel.completeLogin()
                                }
                            }

                            else -> {
                                // After the view model handles the sign-up, the Sign Up event
                                // reuses the same loginMethod mapping as Sign In, and AppsFlyer
                                // and Firebase each receive their own completion event.
                                result.signUpResponse?.let { userData ->
                                    viewModel.handleSignUpSuccess(policyData, userData)

                                    // amplitude 회원 가입 완료
                                    val accountType = when (loginMethod) {
                                        LoginMethod.Naver -> "Naver"
                                        LoginMethod.Kakao -> "Kakao"
                                        LoginMethod.Apple -> "Apple"
                                        null -> null
                                        else -> "Nonemember"
                                    }

                                    Amplitude.getInstance().logEvent(
                                        "Sign Up",
                                        JSONObject().apply {
                                            put("Account Type", accountType)
                                        }
                                    )

                                    AppsFlyerLib.getInstance().logEvent(applicationContext, "complete_sign_up", null)
                                    FirebaseAnalytics.getInstance(applicationContext).logEvent("Complete_SignUp", null)
                                } ?: run {
                                    showLongToast("약관 동의 과정에 문제가 발생했습니다. 다시 시도해주세요.")
                                }
                            }
                        }
                    } ?: run {
                        showLongToast("약관 동의 과정에 문제가 발생했습니다. 다시 시도해주세요.")
                    }
                }

                else -> showLongToast("약관 동의 과정에 문제가 발생했습니다. 다시 시도해주세요.")
            }
        }
        // Other request codes, and results that are not OK, fall through to super.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun loadInitialData() {
        binding.run {
            loginBtnClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            val thumbnail = Glide.with(backgroundImage)
                .asDrawable()
                .optionalFitCenter()

            // Loads the bundled background with every disk-cache strategy enabled and a cross-fade
            // transition.
            Glide.with(backgroundImage)
                .asDrawable()
                .load(R.drawable.ico_login_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .optionalFitCenter()
                .thumbnail(thumbnail)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backgroundImage)

            // Only Kakao and Naver are wired to buttons here; startAppleLogin runs only through
            // startLogin("APPLE").
            kakaoLoginButton.setOnClickListener { startLogin("KAKAO") }
            naverLoginButton.setOnClickListener { startLogin("NAVER") }
        }
    }

    override fun onDestroy() {
        if (isLoadingDialogShowing()) {
            dismissLoadingDialog()
        }

        // The view model can outlive this activity, so these fields are nulled before destruction
        // to stop it keeping the callbacks set during this instance's login.
        with(viewModel) {
            kakaoLoginCallback = null
            naverLoginCallback = null
            appleLoginCallback = null
        }
        super.onDestroy()
    }

    /**
     * Returning false stops the options panel menu from being created or shown for any feature.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }
}
