package kr.co.valratec.activity.common.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.webview.MarketingWebViewActivity
import kr.co.valratec.activity.webview.PopUpWebViewActivity
import kr.co.valratec.activity.webview.SignUpTermsWebViewActivity
import kr.co.valratec.valratec_utils.config.AppConfig
import kr.co.valratec.controller.MyCarController

/**
 * Valratec WebView Activity를 시작합니다.
 */
class WebViewActivityStarter {
    companion object {
        fun startWebViewActivity(activity: Activity?, webviewActivityClass: Class<out WebViewActivity>, params: WebViewParams) {
            // With no activity, the params are logged to Crashlytics with a recorded exception,
            // and nothing is launched.
            if (activity == null) {
                val message = "startWebViewActivity activity is null with : $params"
                FirebaseCrashlytics.getInstance().log(message);

                val exception: Exception = Exception("WebViewActivityStarter activity is null")
                FirebaseCrashlytics.getInstance().recordException(exception);
                return
            }

            // A null, empty or whitespace-only URL such as "   " returns silently.
            if (params.url == null || params.url!!.isBlank()) {
                return
            }

            if (params.url!!.startsWith("valratec://")) {
                CustomUrlSchemeHandler.saveHandleUrlFromString(params.url!!)
                return
            }

            // Only these three classes skip the my-car check; for any other class the launch
            // happens later, inside the listener callback, once hasCompleteMyCar responds.
            if (webviewActivityClass == MarketingWebViewActivity::class.java ||
                webviewActivityClass == SignUpTermsWebViewActivity::class.java ||
                webviewActivityClass == PopUpWebViewActivity::class.java
            ) {
                start(activity, webviewActivityClass, params)
            } else {
                MyCarController.hasCompleteMyCar(StartWebViewActivityListener(activity, webviewActivityClass, params), true)
            }
        }

        /**
         * params.url is dereferenced with !!, so calling start directly with a null URL throws,
         * since only startWebViewActivity screens it. A null activity still builds the intent, but
         * every activity?. call then does nothing.
         */
        fun start(activity: Activity?, webviewActivityClass: Class<out WebViewActivity>, params: WebViewParams) {
            val intent = Intent(activity, webviewActivityClass).apply {
                putExtra("KEY_TITLE", params.title)

                var url = params.url!!
                if (url.startsWith("/")) {
                    if (url.startsWith("/terms")) {
                        url = "http://" + AppConfig.term_host + url
                    } else {
                        url = "http://" + AppConfig.main_host + url
                    }
                } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://$url"
                }
                putExtra("KEY_URL", url)

                putExtra("KEY_IS_NAVIGATABLE", params.isNavigatable)
                putExtra("KEY_IS_MODAL", params.isModal)
                putExtra("KEY_IS_TITLEBAR_HIDDEN", params.isTitlebarHidden)

                putExtra("KEY_IS_MKT_WEBVIEW", params.isMktWebview)

                putExtra("KEY_IS_SHOW_TITLEBAR", params.isShowTitlebar)
                putExtra("KEY_IS_PROGRESS_HIDDEN", params.isProgressHidden)
                putExtra("KEY_IS_RELOAD_BUTTON_HIDDEN", params.isReloadButtonHidden)
                putExtra("KEY_SVC_TYPE", params.svcType)
                putExtra("KEY_RESERVATION_ID", params.reservationId)
                putExtra("KEY_BUNDLE_DATA", params.bundleData)
            }

            // For 1030 and 1029, a ValratecBaseActivity launches through its registered launcher.
            // Other activities fall back to startActivity, so no result comes back. A null code
            // starts without a result. Any other code uses startActivityForResult, and the null
            // case is already handled above.
            when (params.requestCode) {
                1030 -> {
                    if (activity is ValratecBaseActivity) {
                        activity.requestCode1030Launcher.launch(intent)
                    } else {
                        activity?.startActivity(intent)
                    }
                }

                1029 -> {
                    if (activity is ValratecBaseActivity) {
                        activity.requestCode1029Launcher.launch(intent)
                    } else {
                        activity?.startActivity(intent)
                    }
                }

                null -> {
                    activity?.startActivity(intent)
                }
                else -> {
                    activity?.startActivityForResult(intent, params.requestCode!!)
                }
            }
        }
    }

    /**
     * Holds the original arguments until the my-car result arrives, so that start can then be
     * called with them unchanged.
     */
    private class StartWebViewActivityListener(
        private val activity: Activity,
        private val webviewActivityClass: Class<out WebViewActivity>,
        private val params: WebViewParams
    ) : MyCarController.IHasCompleteMyCarListener {
        override fun onCompleted(hasCompleteMyCar: Boolean) {
            if (hasCompleteMyCar) {
                start(activity, webviewActivityClass, params)
            } else {
                // 내 차 등록이 완료되지 않았으면 valratec:// 스킴 URL로 웹뷰를 엽니다.
                var url = "valratec://open_webview?url=${Uri.encode(params.url)}"
                if (!params.title.isNullOrBlank()) url += "&title=${Uri.encode(params.title)}"
                if (params.isNavigatable) url += "&navigationyn=Y"
                if (params.isModal) url += "&modalyn=Y"
                if (params.isTitlebarHidden) url += "&titlebaryn=N"
                ValratecActivityManager.openUrl(activity, null, true, url)
            }
        }

        /**
         * The toast goes to ValratecApplication.currentActivity, not the stored activity, and
         * nothing is launched.
         */
        override fun onError() {
            ValratecApplication.currentActivity?.showToast(R.string.err_payment_url_fail)
        }
    }
}
