/*
 * Supplies the app's WebViewClient: it records each page URL as loading starts so code on other
 * threads can ask whether the page is on an app host, forwards page-finished events to an optional
 * listener, and discards load errors. shouldOverrideUrlLoading routes a link by its scheme: tel to
 * the top activity's dialer helper, valratec to urlHandler, market to an ACTION_VIEW intent, and
 * login-host web pages to login, sign-in callback or logout handling. Any other scheme is parsed
 * as an intent URI, with a store-page fallback when no app can open it. Most routes act on
 * ValratecApplication.topActivity rather than on the WebView's context.
 */
package kr.co.valratec.activity.common.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import java.net.URISyntaxException
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.controller.LoginController
import kr.co.valratec.valratec_utils.config.AppConfig

/**
 * Routes URLs by scheme: phone, valratec, store, login-host web pages and intent URIs. All callbacks
 * are optional.
 */
class ValratecWebViewClient : WebViewClient() {


    /**
     * Receives valratec-scheme URIs. If it throws, the URI is reopened as an ACTION_VIEW intent,
     * and when it is null those URIs are still consumed with no action.
     */
    var urlHandler: ICustomUrlHandler? = null
    /**
     * Invoked from onPageFinished with the view and URL; when it is null, page completion goes
     * unreported.
     */
    var pageFinishedListener: IPageFinishedListener? = null
    var clickHttpLinkListener: IClickHttpLinkListener? = null

    interface ICustomUrlHandler {
        fun handleUrl(uri: Uri)
    }

    interface IPageFinishedListener {
        fun onPageLoaded(view: WebView, url: String)
    }

    interface IClickHttpLinkListener

    /**
     * The page last started. The JS bridges run off the main thread, so they ask isOnAppHost rather
     * than the WebView.
     */
    @Volatile private var pageUrl: String? = null

    /** Whether the page last started is the app's own; the bridges hand the login only to those. */
    val isOnAppHost: Boolean get() = isAppHost(pageUrl)

    /**
     * Does not call super. It only stores the URL, and because the field is volatile, bridge
     * threads that read isOnAppHost see the write made here on the main thread.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        pageUrl = url
    }

    companion object {
        fun isAppHost(url: String?): Boolean {
            // A null URL or one with no host counts as not ours. Matching requires a subdomain: a
            // host like api.valratec.dev passes, but the bare domain does not. The web host AppConfig
            // gives (a run's valratec.host setting) is the app's own too.
            val host = url?.let { Uri.parse(it).host } ?: return false
            return host.endsWith(".valratec.dev") || host.endsWith(".valratec.house") || host.endsWith(".valratec.co.kr") ||
                host == Uri.parse("https://${AppConfig.webHost}").host
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (pageFinishedListener != null) {
            pageFinishedListener!!.onPageLoaded(view, url)
        }
    }

    /**
     * Unpacks the request and error and delegates to the four-argument overload, so both callback
     * forms end in the same no-op.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val errorCode = error.errorCode
        val description = error.description.toString()
        val failingUrl = request.url.toString()

        onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // errors are ignored
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Returning false for a null or blank URL lets the WebView load it itself.
        if (url == null || url.isBlank()) return false;

        // Actions target the top activity, not the WebView's context; when it is null or of the
        // wrong type, the intent is skipped but the URL is still reported as handled.
        val topActivity = ValratecApplication.topActivity

        FirebaseCrashlytics.getInstance().log("shouldOverrideUrlLoading url : $url")
        FirebaseCrashlytics.getInstance().log("shouldOverrideUrlLoading topActivity : $topActivity")

        var intent: Intent? = null

        val uri = Uri.parse(url)
        val urlScheme = uri.scheme

        if ("tel" == urlScheme) {
            if (topActivity is ValratecBaseActivity) {
                topActivity.callPhoneNumber(url)
            }
        } else if ("valratec" == urlScheme) {
            try {

                if (urlHandler != null) {
                    urlHandler!!.handleUrl(uri)
                }
            } catch (e: Exception) {

                // A failing handler falls back to letting the system resolve the valratec URI.
                intent = Intent(Intent.ACTION_VIEW, uri)

                if (topActivity != null) {
                    topActivity.startActivity(intent)
                }
            }

        } else if ("market" == urlScheme) {
            intent = Intent(Intent.ACTION_VIEW, uri)
            if (topActivity != null) {
                topActivity.startActivity(intent)
            }
        } else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
            // Only login-host URLs are intercepted, by path; any other web URL falls through to
            // return false and loads normally.
            if (uri.host == ValratecApplication.appContext?.getString(R.string.login_host)) {

                // A login-host URL with no path is left for the WebView to load.
                if (uri.path == null) return false

                when (uri.path) {
                    "/auth" -> {
                        // Example: service=valratec_wash&analytics_enter_src=mypage gives
                        // Wash_MyPage, while an unknown service or source leaves Undefined.
                        var enterSource = LoginEnterSource.Undefined
                        val service = uri.getQueryParameter("service")
                        val analyticsEnterSrc = uri.getQueryParameter("analytics_enter_src")

                        if (service != null)
                            when (service) {
                                "shopping" -> enterSource = LoginEnterSource.Shopping
                                "valratec_wash" -> {
                                    if (analyticsEnterSrc == "complete")
                                        enterSource = LoginEnterSource.Wash_ReserveDone
                                    else if (analyticsEnterSrc == "mypage")
                                        enterSource = LoginEnterSource.Wash_MyPage
                                }
                                "valratec_mt" -> {
                                    if (analyticsEnterSrc == "complete")
                                        enterSource = LoginEnterSource.Techshop_ReserveDone
                                    else if (analyticsEnterSrc == "mypage")
                                        enterSource = LoginEnterSource.Techshop_MyPage
                                }
                            }

                        val showActionbar: String
                        // The match is case-sensitive: only an exact Y yields Y, and y, an absent
                        // parameter or any other value yields N.
                        if (uri.getQueryParameter("titlebar_hidden") != null) {
                            val showActionbarRaw = uri.getQueryParameter("titlebar_hidden")
                            showActionbar = if (showActionbarRaw.equals("Y", ignoreCase = false)) "Y" else "N"
                        } else {
                            showActionbar = "N"
                        }

                        if (topActivity is ValratecBaseActivity) {
                            // success_url, fail_url and service are passed through raw and may be
                            // null.
                            ValratecActivityManager.startLoginActivityWithUrls(topActivity, enterSource, uri.getQueryParameter("success_url"), uri.getQueryParameter("fail_url"),
                                    uri.getQueryParameter("service"), showActionbar)
                        }
                    }
                    "/api/auth/apple/callback" -> {
                        // Builds a result for the activity that opened this page from the code,
                        // name and email, then finishes that activity with RESULT_OK and consumes
                        // the URL.
                        val data = Intent()
                        data.putExtra("code", uri.getQueryParameter("code"))

                        // Example: user={"name":{"firstName":"A","lastName":"B"},"email":"e"}
                        // gives name "BA", joined last, middle, first with no separator, and email
                        // "e". With no user parameter, name and email are both empty, and with a
                        // user that lacks email, email stays null.
                        val userJson = uri.getQueryParameter("user")?.let { JsonParser.parseString(it) } ?: JsonNull.INSTANCE
                        var name = ""
                        var email: String? = null

                        if (userJson !is JsonNull) {
                            // A missing name key yields null, passes this check and is stopped by
                            // the nameJson null check below; a JSON null name is skipped here.
                            if (userJson.asJsonObject.get("name")?.javaClass != JsonNull::class.java) {
                                val nameJson = userJson.asJsonObject.get("name")
                                if (nameJson != null) {
                                    val lastName = if (nameJson.asJsonObject.get("lastName") != null && nameJson.asJsonObject.get("lastName")?.javaClass != JsonNull::class.java)  nameJson.asJsonObject.get("lastName")?.asString else null
                                    val middleName =  if (nameJson.asJsonObject.get("middleName") != null && nameJson.asJsonObject.get("middleName")?.javaClass != JsonNull::class.java) nameJson.asJsonObject.get("middleName")?.asString else null
                                    val firstName = if (nameJson.asJsonObject.get("firstName") != null && nameJson.asJsonObject.get("firstName")?.javaClass != JsonNull::class.java) nameJson.asJsonObject.get("firstName")?.asString else null

                                    if (lastName != null) name += lastName
                                    if (middleName != null) name += middleName
                                    if (firstName != null) name += firstName
                                }
                            }

                            if (userJson.asJsonObject.get("email") != null &&
                                userJson.asJsonObject.get("email")?.javaClass != JsonNull::class.java) {
                                email = userJson.asJsonObject.get("email")?.asString
                            }
                        } else {
                            email = ""
                        }

                        data.putExtra("name", name)
                        data.putExtra("email", email)

                        topActivity?.setResult(Activity.RESULT_OK, data)
                        topActivity?.finish()
                        return true
                    }
                    "/logout" -> {
                        // Logs out of all third-party logins first. Only on completion, and only
                        // for an http or https success_url, does the WebView navigate there; the
                        // URL itself is consumed at once.
                        LoginController.requestLogoutWithAll3rdParties(object : LoginController.IOnLogoutListener {

                            override fun onLogoutComplete() {
                                val successUrl = uri.getQueryParameter("success_url")

                                if (successUrl != null && isWebUrl(successUrl))
                                    view.loadUrl(successUrl)
                            }
                        })
                    }
                    else -> return false
                }
                // Each login-host path that was handled ends here, so the WebView does not load
                // it.
                return true

            } else if (clickHttpLinkListener != null && ("http" == urlScheme || "https" == urlScheme)) {
            }

            return false
        } else {
            try {
                // The URL is parsed as an intent URI, but only its data string is reopened as a
                // plain ACTION_VIEW, so the parsed intent's package and extras are not carried
                // over.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                val uri2 = Uri.parse(intent!!.dataString)

                if (topActivity != null) {
                    topActivity.startActivity(Intent(Intent.ACTION_VIEW, uri2))
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                return false
            } catch (e: android.content.ActivityNotFoundException) {
                if (intent == null) {
                    return false
                }

                if ("isp".equals(urlScheme, ignoreCase = true)) {
                    if (topActivity != null) {
                        topActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kvp.jjy.MispAndroid320")))
                    }
                } else if ("kftc-bankpay".equals(urlScheme, ignoreCase = true)) {
                    if (topActivity != null) {
                        topActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kftc.bankpay.android")))
                    }
                } else {
                    val pkgName = intent!!.getPackage()
                    if (pkgName == null) {
                        return false
                    }
                    if (topActivity != null) {
                        try {
                            topActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkgName")))
                        } catch (ex: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }

                }
            } catch (ex: Exception) {
                // Any other failure finishes the current top activity and still reports the URL as
                // handled.
                val app = ValratecApplication.topActivity
                app?.finish()
            }

        }

        // Reached by tel, valratec, market and intent-URI routes that did not return earlier, so
        // the WebView does not load those URLs.
        return true
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

}
