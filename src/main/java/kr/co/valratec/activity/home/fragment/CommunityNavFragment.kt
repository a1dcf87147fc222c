/*
 * Shows the community web page in a WebView and exposes this fragment to the page's scripts under
 * the name ValratecAndroid, so the page can read login and app data, log analytics events and open
 * native screens. createContentView sets up a ValratecWebViewClient to handle custom URL schemes,
 * restore cookies and run a pending follow-up after a page finishes. It also sets up a chrome
 * client that drives the activity's loading dialog, then calls onNavUnselected to sync cookies and
 * load the page. Both onNavUnselected and RedirectPathListener wait for app-init data, set
 * reloadPending and then call loadUrl with API headers, so onPageLoaded can post one
 * BackOrScrollRunnable once that page is done. The WebView calls bridge methods on a background
 * thread, so several of them post their UI work and callbacks to the main looper.
 */
package kr.co.valratec.activity.home.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.ViewCompat
import callback.JsCallbackTask
import app.dispatch2.BackOrScrollRunnable
import app.runnables.DispatchRunnable
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.view.WindowInsetsCompat
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.common.web.ValratecWebViewClient
import kr.co.valratec.activity.common.web.WebViewInitializer
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.valratec_utils.config.AppConfig
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PlatformUtils
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.databinding.FragmentNavCommunityBinding
import kr.co.valratec.javascriptinterface.MyCarJavascriptInterface
import kr.co.valratec.javascriptinterface.WebViewJavascriptInterface
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.JsConnectShopDetailVO
import kr.co.valratec.model.vo.impl.JsConnectShopReviewVO
import kr.co.valratec.model.vo.impl.JsWebOpenNativeModalVO
import kr.co.valratec.model.vo.impl.WebAmplitudeEventVO
import kr.co.valratec.model.vo.impl.WebAmplitudePropertyVO
import kr.co.valratec.model.vo.impl.WebAppsFlyerEventVO
import kr.co.valratec.model.vo.impl.WebBrazeAttributeVO
import kr.co.valratec.model.vo.impl.WebBrazeEventVO
import kr.co.valratec.model.vo.impl.WebFirebaseEventVO
import kr.co.valratec.model.vo.impl.WebRefreshMyCarVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.CookieHelper
import kr.co.valratec.track.KakaoAdTrack
import org.apache.commons.collections.map.AbstractHashedMap
import org.apache.commons.collections.map.HashedMap
import org.json.JSONObject

class CommunityNavFragment : BaseNavFragment(), WebViewJavascriptInterface, MyCarJavascriptInterface {
    /**
     * Assigned in createContentView; onNavUnselected's callback and RedirectPathListener both read
     * it, so neither may load a page before the view has been created.
     */
    lateinit var binding :FragmentNavCommunityBinding
    /**
     * Set in onNavUnselected to a fixed community path under AppConfig.webBaseUrl; the app-init
     * data is not used to build it.
     */
    var communityUrl: String? = null
    // 페이지 로딩 완료 시 후속 작업을 실행할지 여부
    var reloadPending : Boolean = false
    /** Set while the main screen loads a redirect URL straight into this web view. */
    var isRedirected = false
    /**
     * Kept as a field so that getAuthUserInfo and getAppInfo can check isOnAppHost, which decides
     * whether login data and the access token are sent to the page.
     */
    private val pageClient = ValratecWebViewClient()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view : View = inflater.inflate(R.layout.fragment_nav_community, container, false)
        binding = FragmentNavCommunityBinding.bind(view)

        // Web View
        WebViewInitializer.initialize(binding.navcommunityWebview)
        // Separate the WebView data directory for secondary processes
        val context = requireContext()
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28;
        // the main process, whose name equals the package name, keeps the default directory.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (processName != context.packageName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Every @JavascriptInterface method below can be called from the page as
        // ValratecAndroid.<method>.
        binding.navcommunityWebview.addJavascriptInterface(this, "ValratecAndroid")

        var webViewClient = pageClient
        webViewClient.urlHandler = (object: ValratecWebViewClient.ICustomUrlHandler {
            override fun handleUrl(uri: Uri) {
                val activity = mainActivity
                if (activity != null) {
                    // These five hosts go to handleStartUrl together with the activity; any other
                    // host goes to handleUri and then refreshes the activity's data. Nothing
                    // happens while the fragment has no main activity.
                    if (uri.host == "open_browser" || uri.host == "close_webview"
                        || uri.host == "open_webview" || uri.host == "webview"
                        || uri.host == "photoview") {
                        CustomUrlSchemeHandler.handleStartUrl(activity, uri)
                    } else {
                        CustomUrlSchemeHandler.handleUri(uri)
                        activity.refreshData()
                    }
                }
            }

        })
        webViewClient.pageFinishedListener = (object: ValratecWebViewClient.IPageFinishedListener {
            override fun onPageLoaded(
                view: WebView,
                url: String
            ) {
                // Runs on every finished page; when cookies have expired, the home refresh happens
                // only while the application still holds a main activity.
                CookieHelper.restoreCookies(url, object : CookieHelper.ICookieHelperListener {
                    override fun onCookieExpired() {
                        if(ValratecApplication.mainActivity != null) {
                            ValratecMainActivity.refreshHome()
                        }
                    }
                })
                // Cleared right after posting, so only the first page finish after a load that set
                // the flag runs the runnable; posting through the WebView queues it on the UI
                // thread.
                if (reloadPending) {
                    val d: Runnable = BackOrScrollRunnable(this@CommunityNavFragment, 1)
                    binding.navcommunityWebview.post(d)
                    reloadPending = false;
                }
            }

        })

        webViewClient.clickHttpLinkListener = (object : ValratecWebViewClient.IClickHttpLinkListener {

        })

        binding.navcommunityWebview.setWebViewClient(webViewClient)
        binding.navcommunityWebview.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                callback.invoke(origin, true, false)
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                // Below 100 the dialog is shown only while this fragment is visible; at 100 it is
                // dismissed whether or not the fragment is visible, so a dialog shown earlier does
                // not stay up.
                if (progress < 100) {
                    if (isVisible) {
                        val activity = mainActivity
                        activity?.showLoadingDialog(false)
                    }
                } else {
                    val activity = mainActivity
                    activity?.dismissLoadingDialog()
                }
            }
        })

        // 쿠키 세팅
        onNavUnselected(false);
        CookieHelper.syncCookies();

        // The page keeps clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root is padded again on every inset dispatch, and insets is returned unconsumed
            // so that child views still receive it.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        return binding.root
    }
    override fun refresh() {

    }

    /** Opens init.urls.communityUrls.home + path (goto_tab deep link). */
    fun redirectPath(path: String) {
        // Unlike onNavUnselected, the URL here comes from the app-init data (communityUrls.home
        // plus path), and reloadPending is always set to true.
        PreloadableDataController.instance.getAppInit(RedirectPathListener(this, path))
    }

    override fun onNavSelected(isRefresh: Boolean) {
    }

    /**
     * Each call syncs cookies and then reloads the community page once app-init data arrives;
     * isRefresh decides whether the next page finish posts the follow-up runnable.
     */
    override fun onNavUnselected(isRefresh: Boolean) {
        // 쿠키 세팅
        CookieHelper.syncCookies();

        // Fetch URL from preloadable data controller
        val preloadDataController : PreloadableDataController = PreloadableDataController.instance
        val me = this
        preloadDataController.getAppInit(object: PreloadableDataController.IAppInitDataListener {
            override fun onAppInit(data: AppInitVO) {
                // The AppInitVO passed in is not read; this callback only serves to wait until
                // app-init has completed.
                me.communityUrl = "${AppConfig.webBaseUrl}/community/1280/1280?order=recent"
                me.communityUrl?.let {
                    listOf("/", "/my-account/", "/my-account/customer-logout/")
                }
                // Set before loadUrl so the page-finished listener sees the value when this load
                // completes.
                me.reloadPending = isRefresh

                me.communityUrl?.let {
                    // Headers passed to loadUrl apply to this top-level request only, not to
                    // resources the page loads later.
                    var headers = ValratecAPIClientCore.buildHeaders()
                    binding.navcommunityWebview.loadUrl(it, headers)
                }
            }

            override fun onError() {
                // On failure the web view keeps whatever page it was already showing; only a
                // generic error toast appears.
                me.mainActivity?.showToast2(R.string.base_error_message)
            }
        })
    }

    // region javascript interface
    @JavascriptInterface
    override fun addAmplitudeProperty(jsonString: String) {
        // Bridge calls that start with this check are dropped while the fragment is not attached
        // to an activity.
        activity ?: return
        val amplitudePropertyVO: WebAmplitudePropertyVO? =
           ValratecVO.fromJson(jsonString, WebAmplitudePropertyVO::class.java)
        amplitudePropertyVO?.let {
            val client: AmplitudeClient = Amplitude.getInstance()
            val identify = Identify()
            // Identify.add increments the user property rather than setting it; for example,
            // {"name":"visits"} without a count adds 1.
            identify.add(it.name, it.count ?: 1)
            client.identify(identify)
        }
    }

    @JavascriptInterface
    override fun getAuthUserInfo(callbackFuncName: String) {
        activity ?: return
        ValratecLog.logVerbose("getAuthUserInfo received... $callbackFuncName")
        val userLoginVo: AbstractHashedMap = HashedMap()
        // isLoggedIn carries whatever shouldRenewToken returns; the data entry is added only when
        // that is true and the page is on the app host, so other pages get just {"isLoggedIn": …}.
        userLoginVo["isLoggedIn"] = LoginController.shouldRenewToken()
        // the login, token included, goes only to the app's own pages, not to one a link opened
        if (LoginController.shouldRenewToken() && pageClient.isOnAppHost) {
            val data = LoginController.getLoginUserInfo()
            userLoginVo["data"] = data
        }
        // The callback is posted to the main looper because this method runs on the WebView's
        // background thread; JsCallbackTask receives the callback name and the map.
        Handler(Looper.getMainLooper())
            .post(JsCallbackTask(callbackFuncName, userLoginVo, this, 10))
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @JavascriptInterface
    override fun getAppInfo(callbackFuncName: String) {
        activity ?: return
        val app = activity!!.applicationContext
        val versionName = PlatformUtils.getPackageInfo(app)?.versionName
        val deviceVo: AbstractHashedMap = HashedMap()
        deviceVo["platform"] = "android"
        deviceVo["version"] = versionName
        deviceVo["userkey"] = UserController.getSavedValue()

        // 클라이언트 관련 데이터 전달을 위한 공통 데이터
        var currentTab = ValratecApplication.mainActivity?.getCurrentNavIndex()?.name ?: "HOME"
        // Falls back to "HOME" when there is no main activity or no current nav index.
        deviceVo["currentTab"] = currentTab

        // The access token is gated on the app host, but userId is sent to any page that asks.
        LoginController.getLoginUserInfo()?.tokenInfo?.takeIf { pageClient.isOnAppHost }?.let {
            deviceVo["accessToken"] = it.accessToken
        }
        LoginController.getLoginUserInfo()?.userInfo?.let {
            it.id?.let { deviceVo["userId"] = it }
        }
        ValratecLog.logVerbose("getAppInfo received... $callbackFuncName")
        Handler(Looper.getMainLooper())
            .post(JsCallbackTask(callbackFuncName, deviceVo, this, 10))
    }

    @JavascriptInterface
    override fun goBack(callbackFuncName: String) {
        // The callback name is ignored; this posts BackOrScrollRunnable with 0, whereas the
        // page-finished path uses 1.
        Handler(Looper.getMainLooper()).post(BackOrScrollRunnable(this, 0))
    }

    @JavascriptInterface
    override fun migrateUserkey(callbackFuncName: String) {
        // NO-OP
    }

    @JavascriptInterface
    override fun sendAmplitudeEvent(jsonString: String) {
        activity ?: return
        ValratecLog.logVerbose("sendAmplitudeEvent received... $jsonString")
        val amplitudeEventVO: WebAmplitudeEventVO? =
           ValratecVO.fromJson(jsonString, WebAmplitudeEventVO::class.java)
        amplitudeEventVO?.let {
            // With no params, the event is logged with null properties instead of an empty object.
            if (it.params != null) {
                val jsonObject = JSONObject()
                val param = it.params?.toMap()

                for ((key, value) in param!!) {
                    // String, Int and Double keep their types; any other value is stored as its
                    // toString text, for example a Boolean true becomes "true".
                    when (value) {
                        is String -> jsonObject.put(key, value as String)
                        is Int -> jsonObject.put(key, (value as Int).toInt())
                        is Double -> jsonObject.put(key, (value as Double).toDouble())
                        else -> jsonObject.put(key, value.toString())
                    }
                }
                Amplitude.getInstance().logEvent(it.name, jsonObject)
            } else {
                Amplitude.getInstance().logEvent(it.name, null)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @JavascriptInterface
    override fun sendAppsFlyerEvent(jsonString: String) {
        activity ?: return
        ValratecLog.logVerbose("sendAppsFlyerEvent received... $jsonString")
        val appsFlyerEventVO: WebAppsFlyerEventVO? =
           ValratecVO.fromJson(jsonString, WebAppsFlyerEventVO::class.java)
        appsFlyerEventVO?.let {
            val appsFlyerInstance = AppsFlyerLib.getInstance()
            // Event params are passed to AppsFlyer as parsed, with no type conversion.
            appsFlyerInstance.logEvent(activity!!.applicationContext, it.name, it.params)
        }
    }

    @JavascriptInterface
    override fun sendBrazeAttribute(jsonString: String) {
        activity ?: return
        ValratecLog.logVerbose("sendBrazeAttribute received... $jsonString")
        val brazeAttributeVO: WebBrazeAttributeVO? =
           ValratecVO.fromJson(jsonString, WebBrazeAttributeVO::class.java)

        brazeAttributeVO?.let {
            // With no params, nothing is sent to Braze at all.
            if (it.params != null) {
                val param = it.params?.toMap()
                for ((key, value) in param!!) {
                    when {
                        value is String -> {
                            // Only String values look at type: "add" and "remove" change a custom
                            // attribute array by that one string, and any other type sets the
                            // attribute. For example, type "add" with {"tags":"suv"} appends "suv"
                            // to tags.
                            when (it.type) {
                                "add" -> Braze.getInstance(requireContext()).currentUser?.addToCustomAttributeArray(key, value as String)
                                "remove" -> Braze.getInstance(requireContext()).currentUser?.removeFromCustomAttributeArray(key, value as String)
                                else -> Braze.getInstance(requireContext()).currentUser?.setCustomUserAttribute(key, value as String)
                            }
                        }
                        value is Int -> Braze.getInstance(requireContext()).currentUser?.setCustomUserAttribute(key, (value as Int).toInt())
                        value is Double -> Braze.getInstance(requireContext()).currentUser?.setCustomUserAttribute(key, (value as Double).toDouble())
                        // An array value replaces the whole custom attribute array for that key.
                        value is Array<*> -> Braze.getInstance(requireContext()).currentUser?.setCustomAttributeArray(key, value as Array<String?>)
                        else -> Braze.getInstance(requireContext()).currentUser?.setCustomUserAttribute(key, value.toString())
                    }
                }
            }
        }
    }

    @JavascriptInterface
    override fun sendBrazeEvent(jsonString: String) {
        activity ?: return
        ValratecLog.logVerbose("sendBrazeEvent received... $jsonString")
        val brazeEventVO: WebBrazeEventVO? =
           ValratecVO.fromJson(jsonString, WebBrazeEventVO::class.java)
        brazeEventVO?.let {
            // With no params, the event is logged under its name with no properties.
            if (it.params != null) {
                val brazeProperties = BrazeProperties()
                val param = it.params?.toMap()

                for ((key, value) in param!!) {
                    when (value) {
                        is String -> brazeProperties.addProperty(key, value as String)
                        is Int -> brazeProperties.addProperty(key, (value as Int).toInt())
                        is Double -> brazeProperties.addProperty(key, (value as Double).toDouble())
                        else -> brazeProperties.addProperty(key, value.toString())
                    }
                }
                Braze.getInstance(requireContext()).logCustomEvent(it.name, brazeProperties)
            } else {
                Braze.getInstance(requireContext()).logCustomEvent(it.name)
            }
        }
    }

    @JavascriptInterface
    override fun sendFirebaseEvent(jsonString: String) {
        activity ?: return
        val firebaseEventVO: WebFirebaseEventVO? =
           ValratecVO.fromJson(jsonString, WebFirebaseEventVO::class.java)
        ValratecLog.logVerbose("sendFirebaseEvent received... $jsonString")
        // Every value goes into the Bundle as a string; with no params the Bundle is null and the
        // event is logged without parameters.
        val params: Bundle? =
            firebaseEventVO!!.params?.let {
                val b = Bundle()
                for ((key, value) in it) {
                    b.putString(key, value)
                }
                b
            }

        FirebaseAnalytics.getInstance(requireContext()).logEvent(firebaseEventVO.name!!, params)
    }

    @JavascriptInterface
    override fun sendKakaoAdTrackEvent(jsonString: String) {
        // The raw JSON is passed through as it is, without the attach check used elsewhere.
        KakaoAdTrack.sendEvent(jsonString)
    }

    @JavascriptInterface
    override fun showConnectShopDetail(jsonString: String) {
        val vo: JsConnectShopDetailVO? =
           ValratecVO.fromJson(jsonString, JsConnectShopDetailVO::class.java)
        val intent = Intent(requireContext(), ConnectShopInfoActivity::class.java)
        intent.putExtra("shopId", vo!!.shopId)
        // A reserved shop opens with a "Call" footer button; otherwise the footer is "None".
        if (vo.reserved) intent.putExtra("footerButton", "Call")
        else intent.putExtra("footerButton", "None")
        startActivity(intent)
    }

    @JavascriptInterface
    override fun showConnectShopReview(jsonString: String) {
        val vo: JsConnectShopReviewVO? =
            ValratecVO.fromJson(jsonString, JsConnectShopReviewVO::class.java)
        // The parsed VO, which is null if parsing failed, is handed to DispatchRunnable on the
        // main looper.
        val d: Runnable = DispatchRunnable(12, this, vo)
        Handler(Looper.getMainLooper()).post(d)
    }

    @JavascriptInterface
    override fun showToast(jsonString: String) {
        // The raw JSON string, not a parsed message, is handed to DispatchRunnable on the main
        // looper.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(13, this, jsonString))
    }

    @JavascriptInterface
    override fun openNativeModal(jsonString: String) {
        activity ?: return
        try {
            val vo: JsWebOpenNativeModalVO? =
                ValratecVO.fromJson(jsonString, JsWebOpenNativeModalVO::class.java)
            // Only the "myProfile" modal is handled; type "modification" opens the profile screen
            // in modification mode, and any other or missing type opens it normally. The fragment
            // is finished either way.
            if (vo != null && vo.name == "myProfile") {
                val isModification: Boolean = vo.type?.equals("modification") ?: false
                (activity as? ValratecBaseActivity)?.let {
                    ValratecActivityManager.startAuthUserInfoActivity(it, isModification)
                }

                finishFragment()
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    override fun refreshMyCar(jsonString: String?) {
        activity ?: return
        val vo: WebRefreshMyCarVO? =
            ValratecVO.fromJson(jsonString, WebRefreshMyCarVO::class.java)
        vo?.let {
            // Only these three types mark the car as updated and refresh the main activity; any
            // other type, such as "deleted", does nothing.
            if (arrayOf("created", "modified", "switched").contains(it.type)) {
                ValratecApplication.isMyCarUpdated = true
                ValratecApplication.mainActivity?.refreshData()
            }
        }
    }
    // endregion

    override fun showNativeToast(msg: String) {
        // Blank or whitespace-only messages are dropped; others show as a long toast only when the
        // host activity is a ValratecBaseActivity.
        if (!msg.isBlank()) {
            val activity = (activity as? ValratecBaseActivity)
            activity?.showLongToast(msg)
        }
    }
}
