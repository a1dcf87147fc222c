/*
 * Hosts one WebView page described by intent extras and serves as the JavaScript bridge that the
 * page calls through the name registered at the end of loadInitialData. initView turns the extras
 * into flags and a deep-link string in targetScreen. loadInitialData uses those flags to lay out
 * the title bar and footer bar, attaches a page client and a chrome client, and loads the URL with
 * the API client's headers. Bridge methods arrive on a WebView background thread, so those that
 * touch views or the WebView post to the main looper. Replies to the page go back through
 * callJsFunction. Results from screens this activity starts, including the image picker opened by
 * the chrome client, return through onActivityResult.
 */
package kr.co.valratec.activity.common.web

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import io.dranodor.android.Dranodor
import io.dranodor.android.app
import io.dranodor.sdk.common.Event
import java.util.Objects
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.coupon.fragment.SelectCouponFragment
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListFragment
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.valratec_utils.config.AppConfig
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.constant.TireConstant
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.PlatformUtils
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.data.model.beforeV8.platform.JsAddressInfoVO
import kr.co.valratec.data.model.beforeV8.platform.TireBuildingAddressVO
import kr.co.valratec.data.model.beforeV8.platform.TireSearchedAddressInfoVO
import kr.co.valratec.databinding.ActivityWebviewBinding
import kr.co.valratec.javascriptinterface.AddressJavascriptInterface
import kr.co.valratec.javascriptinterface.CouponJavascriptInterface
import kr.co.valratec.javascriptinterface.MyCarJavascriptInterface
import kr.co.valratec.javascriptinterface.TechshopJavascriptInterface
import kr.co.valratec.javascriptinterface.WebViewJavascriptInterface
import kr.co.valratec.model.vo.impl.JsConnectShopDetailVO
import kr.co.valratec.model.vo.impl.JsConnectShopReviewVO
import kr.co.valratec.model.vo.impl.JsWebOpenNativeModalVO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.model.vo.impl.ShopVO
import kr.co.valratec.model.vo.impl.ShowSelectCouponDialogParamVO
import kr.co.valratec.model.vo.impl.WebAmplitudeEventVO
import kr.co.valratec.model.vo.impl.WebAmplitudePropertyVO
import kr.co.valratec.model.vo.impl.WebAppsFlyerEventVO
import kr.co.valratec.model.vo.impl.WebBrazeAttributeVO
import kr.co.valratec.model.vo.impl.WebBrazeEventVO
import kr.co.valratec.model.vo.impl.WebFirebaseEventVO
import kr.co.valratec.model.vo.impl.WebRefreshMyCarVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.net.CookieHelper
import kr.co.valratec.track.KakaoAdTrack
import org.apache.commons.collections.map.HashedMap
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
open class WebViewActivity : Hilt_WebViewActivity(), WebViewJavascriptInterface, TechshopJavascriptInterface,
    MyCarJavascriptInterface, CouponJavascriptInterface, AddressJavascriptInterface,
    HomeNavMyCarListFragment.HomeNavMyCarListDelegate, SelectCouponFragment.SelectCouponFragmentDelegate {

    companion object {
        /**
         * Evaluated once when the companion object initializes, so it holds whatever
         * AppConfig.domain returned at that moment.
         */
        val DAUM_POST_URL: String = "https://" + AppConfig.domain + "/valratec-app/common/daum-post"
    }

    protected lateinit var binding: ActivityWebviewBinding
    /**
     * A plain alias of binding. Reading it before initView assigns binding throws
     * UninitializedPropertyAccessException.
     */
    private val binding2 get() = binding

    private var url: String? = null
    private var title: String? = null

    private var isNavigatable = false
    private var isModal = false
    /**
     * When true, the next finished page load resets it and schedules one reload 300 ms later.
     */
    private var isPendingReload = false
    private var isProgressHidden = false
    private var isReloadButtonHidden = false
    /**
     * The true default only lasts until initView, which overwrites it from the extra with a
     * default of false.
     */
    private var isTitlebarHidden = true
    /**
     * These two flags change which flag decides title bar visibility in loadInitialData. With
     * isMktWebview set, the bar shows only if isShowTitlebar is true. Otherwise isTitlebarHidden
     * decides.
     */
    private var isMktWebview = false
    private var isShowTitlebar = false

    /**
     * Filled with a default of -1, so after initView it is never null. It is only compared against
     * 8 in showSelectCouponDialog.
     */
    private var svcType: Int? = null
    /**
     * Null when the extra is missing, because the -1 default is mapped to null. For example, an
     * absent extra gives null and 42 gives 42.
     */
    private var reservationId: Int? = null
    /**
     * An optional nested bundle. sendAddressInfoEvent reads the address input type from it and
     * does nothing when it is absent.
     */
    private var bundleData: Bundle? = null

    /**
     * Holds the WebView's pending file-picker callback from onShowFileChooser until request code
     * 1017 returns. Every path answers it and then sets it to null, so one callback is never
     * answered twice.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Non-null only while the chrome client shows a fullscreen custom view. onKeyDown then returns
     * false for back instead of navigating the page.
     */
    private var customViewContainer: FrameLayout? = null
    /**
     * A single client instance. The handlers set in loadInitialData and the isOnAppHost value read
     * by the bridge methods therefore all refer to the page currently shown.
     */
    private val pageClient = ValratecWebViewClient()

    /**
     * Written by loadUrl and read once the next page finishes. It is reset there after the history
     * is cleared.
     */
    private var shouldClearHistory = false

    // set when the intent brings no url
    private var isInitializingFinished = false
    private var text_error_message: String? = null

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires.
     * The result map is not read: the page is always told grantedLocationPermission() whether or
     * not the user granted access.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            callJsFunction("grantedLocationPermission", null)
        }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            val bundle = intent.extras
            if (bundle == null) {
                isInitializingFinished = true
                text_error_message = "No URL!!"
            }

            url = bundle!!.getString("KEY_URL")
            if (url == null || StringUtils.isEmpty(url)) {
                isInitializingFinished = true
                text_error_message = "Empty URL!!"
            }
            title = bundle.getString("KEY_TITLE")
            isNavigatable = bundle.getBoolean("KEY_IS_NAVIGATABLE")
            isTitlebarHidden = bundle.getBoolean("KEY_IS_TITLEBAR_HIDDEN", false)
            isModal = bundle.getBoolean("KEY_IS_MODAL")
            isProgressHidden = bundle.getBoolean("KEY_IS_PROGRESS_HIDDEN", false)
            isReloadButtonHidden = bundle.getBoolean("KEY_IS_RELOAD_BUTTON_HIDDEN", false)
            svcType = bundle.getInt("KEY_SVC_TYPE", -1)
            // takeIf turns the -1 default into null, which tells "no reservation" apart from a
            // real id.
            reservationId = bundle.getInt("KEY_RESERVATION_ID", -1).takeIf { it != -1 }
            bundleData = bundle.getBundle("KEY_BUNDLE_DATA")
            isMktWebview = bundle.getBoolean("KEY_IS_MKT_WEBVIEW", false)
            isShowTitlebar = bundle.getBoolean("KEY_IS_SHOW_TITLEBAR", false)

        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }

        // Cookies are synced once when the activity starts. After each finished page, onPageLoaded
        // calls CookieHelper.restoreCookies.
        CookieHelper.syncCookies()
        // Matched by the removal in onDestroy, so the application's list holds only activities
        // that have not been destroyed yet.
        ValratecApplication.webViewActivities.value.add(this)

        // False only for URLs that contain the Apple ID host. A null url makes the safe call yield
        // null, and null == true is false, so needMyCar becomes true.
        needMyCar = (url?.contains("appleid.apple.com") == true).not()
        targetScreen = "valratec://open_webview?url=${Uri.encode(url)}"
        title?.let {
            if (it.isNotBlank()) {
                targetScreen += "&title=${Uri.encode(title)}"
            }
        }
        if (isNavigatable) {
            targetScreen += "&navigationyn=Y"
        }
        if (isModal) {
            targetScreen += "&modalyn=Y"
        }
        if (isTitlebarHidden) {
            targetScreen += "&titlebaryn=N"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    // shows why the page could not be opened
    override fun showErrorMessage(message: String?) {
        text_error_message = message
        showLongToast(message)
    }

    // brings the footer navigation bar back to its place after a layout pass
    private fun animateManualBack(view: View) {
        // The global layout listener calls this on every layout pass. The check avoids starting a
        // new animation when the bar is already at offset 0.
        if (view.translationY != 0f) {
            view.animate().translationY(0f).start()
        }
    }

    override fun onDestroy() {
        // Leaves the application list before teardown. It also closes any loading dialog opened by
        // onProgressChanged so that the dialog does not outlive the window.
        ValratecApplication.webViewActivities.value.remove(this)
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the WebView pauses and resumes its own processing together with the
        // activity.
        binding2.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding2.webview.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // onPageLoaded makes the WebView VISIBLE after a finished load. A WebView that is still
        // GONE when the user returns gets one more load attempt.
        if (binding2.webview.visibility == View.GONE) {
            binding2.webview.reload()
        }
    }

    /**
     * A null url is ignored. Each load sends fresh headers from
     * ValratecAPIClientCore.buildHeaders(). The flag is stored for onPageLoaded, so a true value
     * clears the back history only after the new page finishes, and back then closes the activity.
     */
    private fun loadUrl(url: String?, shouldClearHistory: Boolean) {
        url?.let {
            ValratecLog.logVerbose("loadUrl : $url")
            this.shouldClearHistory = shouldClearHistory
            binding2.webview.loadUrl(url, ValratecAPIClientCore.buildHeaders())
            FirebaseCrashlytics.getInstance().log("WebvViewActivity loadUrl : $url")
        }
    }

    override fun onDismissed() {
        // Called when the car list fragment is dismissed. It starts car registration without any
        // preset values.
        ValratecActivityManager.startMyCarRegister(this, null, null, null)
    }

    override fun onCarSelected(
        sender: HomeNavMyCarListFragment,
        newMyCarVO: NewMyCarVO
    ) {
        // Only asks the main activity, if one exists, to reload its car list. The chosen car is
        // not passed on.
        val mainActivity = ValratecApplication.mainActivity
        mainActivity?.let {
            it.refreshMyCars()
        }
        ValratecLog.logDebug("temptemp onSelectNewMyCar ::: " + null)
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        // Returning false means no options panel is created for this screen.
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The base activity gets the key first. Only keys it does not consume reach the back
        // handling below.
        if (super.onKeyDown(keyCode, event)) {
            return true
        } else {
            val action = event.action
            if (action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // With no custom view showing, back goes through goBack, which steps back
                        // in the page history or closes the activity on the first page. With a
                        // custom view showing, the key is left unconsumed.
                        if (customViewContainer == null) {
                            goBack("")
                            return true
                        } else {
                            return false
                        }
                    }
                }
            }
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ValratecLog.logVerbose("onActivityResult ::: requestCode : $requestCode")
        when (requestCode) {
            1000 -> {
                // On success, control moves to the main activity on its MY_REQUESTS tab.
                if (resultCode == RESULT_OK) {
                    ValratecActivityManager.startMainActivity(
                        this,
                        ValratecMainActivity.NavIndex.MY_REQUESTS
                    )
                }
            }

            1010 -> {
                if (resultCode == RESULT_OK) {

                    // When the result carries a redirect URL, this activity is replaced by a new
                    // WebView at that URL with an empty title. Only the title-bar-hidden flag is
                    // copied from the result.
                    data?.getStringExtra("KEY_REDIRECT_URL")?.let { url ->
                        val params = WebViewParams(
                            url = url,
                            title = "",
                            isTitlebarHidden = data.getBooleanExtra("KEY_IS_TITLEBAR_HIDDEN", false)
                        )
                        finish()
                        ValratecActivityManager.startWebViewWithParams(this, params)
                        return
                    }
                } else {
                    // A content height of 0 means nothing was rendered. In that case a cancelled
                    // result steps back or closes instead of leaving a blank screen.
                    if (binding2.webview.contentHeight == 0) {
                        goBack("")
                    }
                }
            }

            //MyCar 자동 등록
            1022 -> {
                if (resultCode == RESULT_OK && data != null) {

                    val carId = data.getStringExtra("KEY_REGISTERED_CAR_ID")
                    val carIdLegacy = data.getStringExtra("KEY_REGISTERED_CAR_ID_LEGACY")
                    val funcName = data.getStringExtra("KEY_MYCAR_AUTO_MIGRATION_WEBVIEW_FUNC_NAME")

                    // All three extras are required. The page function is then called as
                    // funcName({"userCarId":legacyId,"carId":id}). If any extra is missing, the
                    // values are only logged to Crashlytics.
                    if (carId != null && carIdLegacy != null && funcName != null) {
                        callJsFunction(
                            funcName, mapOf(
                                "userCarId" to carIdLegacy,
                                "carId" to carId
                            )
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .log("WebViewActivity RequestCode.GalviVanRegisterResult ==> carid : $carId / carIdLegacy : $carIdLegacy / funcName : $funcName")
                    }
                }
            }

            1017 -> {
                // Answers the file chooser that onShowFileChooser started with this request code.
                // A result with neither clipData nor data still delivers null, which ends the
                // page's pending request.
                var results: Array<Uri>? = null

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Multi-select results arrive in clipData. For example, three picked
                        // images give itemCount 3 and an array of three URIs. A single pick comes
                        // through data and is parsed by the platform helper.
                        if (data.clipData != null) {
                            val items = ArrayList<Uri>()
                            for (i in 0 until data.clipData!!.itemCount) {
                                val item = data.clipData!!.getItemAt(i)
                                items.add(item.uri)
                            }
                            results = items.toTypedArray()
                        } else if (data.data != null) {
                            results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                        }
                    }
                    fileChooserCallback?.onReceiveValue(results)
                    fileChooserCallback = null
                    return
                } else {
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = null
                }
            }

        }
    }

    // Runs the page's JS callback with the given values on the main thread
    fun callJsFunction(funcName: String, map: Map<*, *>?) {
        Handler(Looper.getMainLooper()).post {
            // Gson writes the map as a JSON object literal, so the call becomes, for example,
            // cb({"platform":"android"}). A null map yields cb(). funcName is inserted verbatim,
            // so it must be a valid JavaScript expression.
            val params = if (map != null) Gson().toJson(map) else ""
            // The value the script returns is not read.
            binding2.webview.evaluateJavascript("$funcName($params)", null)
        }
    }

    // **********************************************************************************************
    // JavascriptInterface
    //
    @JavascriptInterface
    override fun addAmplitudeProperty(jsonString: String) {
        // Identify.add increments the named user property by count, or by 1 when count is missing.
        // For example, {"name":"visits"} raises visits by 1. JSON that fails to parse does
        // nothing.
        val propertyVO = ValratecVO.fromJson(jsonString, WebAmplitudePropertyVO::class.java)
        if (propertyVO != null) {
            val client = Amplitude.getInstance()
            val identify = Identify()
            identify.add(propertyVO.name, propertyVO.count ?: 1)
            client.identify(identify)
        }
    }

    @JavascriptInterface
    override fun getAppInfo(callbackFuncName: String) {
        val packageInfo = PlatformUtils.getPackageInfo(applicationContext)
        // versionName can be null, in which case "version" is sent as null.
        val appVersion = packageInfo?.versionName

        val map = HashedMap().apply {
            put("platform", "android")
            put("version", appVersion)
            put("userkey", UserController.getSavedValue())

            val mainActivity = ValratecApplication.mainActivity
            // Falls back to "HOME" when no main activity is registered.
            val currentTab = mainActivity?.currentNavIndex()?.name ?: "HOME"
            put("currentTab", currentTab)

            // token, for the app's own pages only
            LoginController.getLoginUserInfo()?.tokenInfo?.takeIf { pageClient.isOnAppHost }?.let {
                put("accessToken", it.accessToken)
            }

            // userId
            LoginController.getLoginUserInfo()?.userInfo?.id?.let {
                put("userId", it)
            }
        }

        ValratecLog.logVerbose("getAppInfo received... $callbackFuncName")
        // The reply is posted to the main thread, so the page receives it asynchronously after
        // this method returns.
        callJsFunction(callbackFuncName, map)
    }

    @JavascriptInterface
    override fun migrateUserkey(callbackFuncName: String) {
    }

    @JavascriptInterface
    override fun getAuthUserInfo(callbackFuncName: String) {
        ValratecLog.logVerbose("getAuthUserInfo received... $callbackFuncName")
        val map = HashedMap()
        // isLoggedIn holds the value of LoginController.shouldRenewToken(). The full login user
        // info is attached, serialized by Gson, only when that value is true and the page is on
        // the app host.
        map.put("isLoggedIn", LoginController.shouldRenewToken())
        if (LoginController.shouldRenewToken() && pageClient.isOnAppHost) {
            map.put("data", LoginController.getLoginUserInfo())
        }
        callJsFunction(callbackFuncName, map)
    }

    @JavascriptInterface
    override fun goBack(callbackFuncName: String) {
        // Posted to the main looper because WebView methods must run on the UI thread.
        // callbackFuncName is not used, which is why onKeyDown can pass an empty string.
        Handler(Looper.getMainLooper()).post {
            if (binding2.webview.canGoBack()) {
                binding2.webview.goBack()
            } else {
                finish()
            }
        }
    }

    @JavascriptInterface
    override fun grantLocationPermission(jsonString: String) {
        // When the permission is missing, the launcher result sends the page's callback later.
        // When it is already granted, the callback is sent at once. In both cases the page gets
        // grantedLocationPermission() with no arguments.
        if (!PermissionUtil.hasPermission(mThisActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtil.requestPermissions(
                mThisActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationPermissionLauncher
            )
            return
        }
        callJsFunction("grantedLocationPermission", null)
    }

    @JavascriptInterface
    override fun notifyTechshopEvent(jsonString: String) {
        try {
            ValratecLog.logVerbose("notifyTechshopEvent $jsonString")
            val map = Gson().fromJson(jsonString, LinkedTreeMap::class.java)
            // A missing or non-string type throws here. The catch below prints the error, and
            // nothing else happens.
            val type = map["type"] as String
            if (type == "reserved") {
                runOnUiThread {
                    setResult(RESULT_OK)
                }
                return
            }
            if (type == "reviewed") {
                runOnUiThread {
                    setResult(RESULT_OK)
                }
                // Score must arrive as a JSON string. A missing or non-string score counts as "1",
                // which shows the store dialog 500 ms later and records STORE_REVIEW_REQUESTED.
                val score = map["score"] as? String
                if ((score ?: "1") == "1") {
                    Handler(Looper.getMainLooper()).postDelayed({
                        showOpenPlayStoreDialog("", object : ValratecBaseActivity.IOpenPlayStoreDialogCallback {
                            override fun onConfirm() {
                                ValratecActivityManager.startPlayStore(this@WebViewActivity)
                            }

                            override fun onCancel() {
                            }
                        })
                    }, 500L)
                    PreferenceUtil.putValue(Preference.STORE_REVIEW_REQUESTED, true)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not annotated as a bridge method here. Blank messages are dropped.
     */
    override fun showNativeToast(msg: String) {
        if (msg.isNotBlank()) {
            mThisActivity.showLongToast(msg)
        }
    }

    @JavascriptInterface
    override fun showSelectCouponDialog(jsonString: String?) {
        val dialogParamVO =
            ValratecVO.fromJson(jsonString, ShowSelectCouponDialogParamVO::class.java)
        if (dialogParamVO != null) {
            // A page with svcType 8 and a reservation id gets no coupon request. For example,
            // svcType 8 with reservationId 42 returns here, while svcType 8 with no reservation
            // goes on to the request.
            if (svcType != null) {
                when (svcType) {
                    8 -> {
                        if (reservationId != null) {
                            return
                        }
                    }
                }
            }
            ValratecAPIClient.instance.getCouponList(
                dialogParamVO.svcTypeId,
                dialogParamVO.oid,
                object : ValratecAPIClientCore.APIClientListener<CouponListResponseV2VO?> {
                    override fun onError(apiError: ValratecAPIError) {
                        ValratecLog.logDebug("ERROR: requestGetMyCarList: $apiError")
                        showLongToast("쿠폰 목록을 불러오는 데 실패했습니다.")
                    }

                    override fun onSuccess(response: CouponListResponseV2VO?) {
                        // A response without a result ends silently, without a toast.
                        val result = response?.result ?: return

                        // The sheet opens when either list has entries, so coupons that are only
                        // unavailable are still shown.
                        if (result.usable.data.isNullOrEmpty() &&
                            result.unavailable.data.isNullOrEmpty()
                        ) {
                            showLongToast("사용 가능한 쿠폰이 존재하지 않습니다.")
                            return
                        }

                        // The parsed dialog parameters and the fetched lists are passed to the
                        // fragment before it is added.
                        val f = SelectCouponFragment()
                        f.dialogParam = dialogParamVO
                        f.couponVO = result
                        addFragmentWithAnimation(f, "SelectCoupon", false, null, null, null, null)
                    }
                }
            )
        }
    }

    @JavascriptInterface
    override fun openNativeModal(jsonString: String) {
        try {
            val nativeModalVO =
                ValratecVO.fromJson(jsonString, JsWebOpenNativeModalVO::class.java)
            // Only the "myProfile" modal is handled. A type of "modification" opens the edit page,
            // and a null type counts as false. This activity then closes. Parse errors and other
            // names are ignored without any message.
            if (nativeModalVO != null && nativeModalVO.name == "myProfile") {
                val shouldStartModificationPage = nativeModalVO.type?.equals("modification") ?: false
                ValratecActivityManager.startMyProfileActivity(this, shouldStartModificationPage)

                finish()
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    override fun refreshMyCar(jsonString: String?) {
        val refreshMyCarVO = ValratecVO.fromJson(jsonString, WebRefreshMyCarVO::class.java)
        if (refreshMyCarVO != null) {
            val types = arrayOf("created", "modified", "switched")

            // Only created, modified or switched trigger a refresh and RESULT_OK. Any other type,
            // including null, is ignored.
            if (refreshMyCarVO.type in types) {
                ValratecApplication.mainActivity?.refreshMyCars()

                this.setResult(RESULT_OK)
            }
        }
    }

    @JavascriptInterface
    override fun sendAddressInfoEvent(jsonString: String) {

        val addressInfoVO = ValratecVO.fromJson(jsonString, JsAddressInfoVO::class.java)
        // The as? cast gives null when the extra is missing or of another type, and the whole
        // event is then ignored.
        val addressType = bundleData?.getSerializable("KEY_TIRE_ADDRESS_INPUT_TYPE") as? TireConstant.AddressType

        addressType?.let { type ->

            if (addressInfoVO != null) {
                try {
                    val building = TireBuildingAddressVO(
                        addressInfoVO.postzip,
                        addressInfoVO.address,
                        addressInfoVO.roadAddr,
                        if (addressInfoVO.jibunAddr.isNullOrBlank().not()) addressInfoVO.jibunAddr!! else addressInfoVO.address
                    )

                    val searchedAddressInfo = TireSearchedAddressInfoVO(type, building)

                    val resultIntent = Intent()
                    // The caller receives the address type and building in one result extra, then
                    // this activity closes.
                    resultIntent.putExtra("KEY_TIRE_SEARCHED_ADDRESS_INFO", searchedAddressInfo)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                } catch (e: Exception) {
                    showToast(getString(R.string.toast_error_message_fail_to_get_data))
                }
            } else {
                showToast(getString(R.string.toast_error_message_fail_to_get_data))
            }
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun sendAmplitudeEvent(jsonString: String) {
        ValratecLog.logVerbose("sendAmplitudeEvent received... $jsonString")

        // JSON that does not parse is ignored. Every parameter value is sent as its toString()
        // form.
        ValratecVO.fromJson(jsonString, WebAmplitudeEventVO::class.java)?.let { vo: WebAmplitudeEventVO ->
            // Amplitude event
            vo.params?.let { params ->
                val eventProperties = JSONObject().apply {
                    params.filter { true }.forEach { entry ->
                        put(entry.key, entry.value.toString())
                    }
                }
                Amplitude.getInstance().logEvent(vo.name, eventProperties)

                // Dranodor event
                vo.name?.let { name: String ->
                    Event.builder(
                        name
                            .lowercase()
                            .replace("'", "")
                            .replace(" ", "_")
                    ).apply {
                        params.filter { true }.forEach { entry ->
                            property(
                                entry.key
                                    .lowercase()
                                    .replace("'", "")
                                    .replace(" ", "_"),
                                entry.value.toString()
                            )
                        }
                    }.build()
                        .run {
                            Dranodor.app.track(this)
                        }
                }
            } ?: run {
                Amplitude.getInstance().logEvent(vo.name, null)
                vo.name?.let { name: String ->
                    Dranodor.app.track(name)
                }
            }
        }
    }

    @JavascriptInterface
    override fun sendAppsFlyerEvent(jsonString: String) {
        ValratecLog.logVerbose("sendAppsFlyerEvent received... $jsonString")

        // Name and params are passed through unchanged.
        ValratecVO.fromJson(jsonString, WebAppsFlyerEventVO::class.java)?.let { vo: WebAppsFlyerEventVO ->
            AppsFlyerLib.getInstance().logEvent(applicationContext, vo.name, vo.params)
        }
    }

    @JavascriptInterface
    override fun sendBrazeAttribute(jsonString: String) {
        ValratecLog.logVerbose("sendBrazeAttribute received... $jsonString")

        ValratecVO.fromJson(jsonString, WebBrazeAttributeVO::class.java)?.let { vo: WebBrazeAttributeVO ->
            vo.params?.let { params ->
                params.filter { true }.forEach { entry ->
                    when {
                        entry.value is String -> {
                            when (vo.type) {
                                "add" -> {
                                    Braze.getInstance(mThisActivity).currentUser?.addToCustomAttributeArray(
                                        entry.key,
                                        entry.value as String
                                    )
                                }
                                "remove" -> {
                                    Braze.getInstance(mThisActivity).currentUser?.removeFromCustomAttributeArray(
                                        entry.key,
                                        entry.value as String
                                    )
                                }
                                else -> {
                                    Braze.getInstance(mThisActivity).currentUser?.setCustomUserAttribute(
                                        entry.key,
                                        entry.value as String
                                    )
                                }
                            }
                        }
                        entry.value is Int -> {
                            Braze.getInstance(mThisActivity).currentUser?.setCustomUserAttribute(
                                entry.key,
                                entry.value as Int
                            )
                        }
                        entry.value is Double -> {
                            Braze.getInstance(mThisActivity).currentUser?.setCustomUserAttribute(
                                entry.key,
                                entry.value as Double
                            )
                        }
                        // Arrays are cast to Array<String?> and replace the whole attribute array.
                        entry.value is Array<*> -> {
                            Braze.getInstance(mThisActivity).currentUser?.setCustomAttributeArray(
                                entry.key,
                                entry.value as Array<String?>
                            )
                        }
                        else -> {
                            Braze.getInstance(mThisActivity).currentUser?.setCustomUserAttribute(
                                entry.key,
                                entry.value.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    override fun sendBrazeEvent(jsonString: String) {
        ValratecLog.logVerbose("sendBrazeEvent received... $jsonString")

        ValratecVO.fromJson(jsonString, WebBrazeEventVO::class.java)?.let { vo: WebBrazeEventVO ->
            vo.params?.let { params ->
                val brazeParams = BrazeProperties().apply {
                    params.filter { true }.forEach { entry ->
                        when (entry.value) {
                            is String -> {
                                addProperty(entry.key, entry.value as String)
                            }
                            is Int -> {
                                addProperty(entry.key, entry.value as Int)
                            }
                            is Double -> {
                                addProperty(entry.key, entry.value as Double)
                            }
                            else -> {
                                addProperty(entry.key, entry.value.toString())
                            }
                        }
                    }
                }

                Braze.getInstance(mThisActivity)
                    .logCustomEvent(vo.name, brazeParams)

            } ?: run {
                Braze.getInstance(mThisActivity).logCustomEvent(vo.name)
            }
        }
    }

    @JavascriptInterface
    override fun sendFirebaseEvent(jsonString: String) {
        val firebaseEventVO = ValratecVO
            .fromJson(jsonString, WebFirebaseEventVO::class.java)
        ValratecLog.logVerbose("sendFirebaseEvent received... $jsonString")

        // Each parameter is put in the Bundle as a string. Null params give a null bundle, so the
        // event is logged without parameters.
        val eventParams = firebaseEventVO
            .params?.let { params ->
                Bundle().apply {
                    params.forEach { entry ->
                        putString(entry.key, entry.value)
                    }
                }
            }

        FirebaseAnalytics.getInstance(applicationContext).logEvent(
            firebaseEventVO.name!!,
            eventParams
        )
    }

    @JavascriptInterface
    override fun sendKakaoAdTrackEvent(jsonString: String) {
        // The raw JSON is handed over unparsed.
        KakaoAdTrack.sendEvent(jsonString)
    }

    @JavascriptInterface
    override fun showConnectShopDetail(jsonString: String) {
        val javascriptEventVO = ValratecVO.fromJson(jsonString, JsConnectShopDetailVO::class.java)

        val intent = Intent(mThisActivity, ConnectShopInfoActivity::class.java).apply {
            putExtra("shopId", javascriptEventVO.shopId)
            // The footer shows a call button only when reserved is exactly true. False and null
            // both give "None".
            if (javascriptEventVO.reserved == true) {
                putExtra("footerButton", "Call")
            } else {
                putExtra("footerButton", "None")
            }
        }
        startActivity(intent)
    }

    @JavascriptInterface
    override fun showConnectShopReview(jsonString: String) {
        val javascriptEventVO = ValratecVO.fromJson(jsonString, JsConnectShopReviewVO::class.java)
        // The review screen is started on the main thread with the parsed type and the id as a
        // string.
        Handler(Looper.getMainLooper()).post {
            val vo = javascriptEventVO as JsConnectShopReviewVO
            ValratecActivityManager.startReviewConnectShopActivity(vo.type, vo.id.toString(), this)
        }
    }

    @JavascriptInterface
    override fun showToast(jsonString: String) {
        Handler(Looper.getMainLooper()).post {
            // The argument is shown as-is, so pages pass plain text despite the parameter name.
            // The call is posted to the main looper because bridge calls arrive on a background
            // thread.
            mThisActivity.showLongToast(jsonString)
        }
    }

    override fun loadInitialData() {
        // For example, isMktWebview true with isShowTitlebar false hides the bar. isMktWebview
        // false with isTitlebarHidden false shows it.
        if ((isMktWebview && !isShowTitlebar) || (!isMktWebview && isTitlebarHidden)) {
            binding2.titlebar.visibility = View.GONE
        } else {
            // 타이틀바
            binding2.titlebar.setTitle(Objects.toString(title, ""))

            // Modal pages close from the right-hand button and other pages close from the
            // left-hand button. Both just finish the activity.
            if (isModal) {
                binding2.titlebar.showRightButton(View.OnClickListener {
                    finish()
                })
            } else {
                binding2.titlebar.showLeftButton(View.OnClickListener {
                    finish()
                })
            }

            // 타이틀바 새로고침 버튼
            if (isReloadButtonHidden) {
                binding2.titlebar.binding.retryButton.visibility = View.GONE
            } else if (!isNavigatable) {
                binding2.titlebar.hideAllButtons()
                binding2.titlebar.binding.retryButton.visibility = View.VISIBLE
                binding2.titlebar.binding.retryButton.setOnClickListener {
                    binding2.webview.reload()
                }
            }
        }

        if (isNavigatable) {
            // footer navigation bar
            binding2.navbar.visibility = View.VISIBLE

            // Enabled state of these buttons is refreshed in onPageLoaded after every finished
            // page.
            binding2.navbarBtnPrev.setOnClickListener {
                binding2.webview.goBack()
            }

            binding2.navbarBtnNext.setOnClickListener {
                binding2.webview.goForward()
            }

            if (isReloadButtonHidden) {
                binding2.navbarBtnRefresh.visibility = View.GONE
            } else {
                binding2.navbarBtnRefresh.visibility = View.VISIBLE

                binding2.navbarBtnRefresh.setOnClickListener {
                    binding2.webview.reload()
                }
            }

            // Runs on every layout pass of the root view and slides the footer bar back to offset
            // 0.
            binding2.root.viewTreeObserver.addOnGlobalLayoutListener {
                animateManualBack(binding2.navbar)
            }
        }

        // **********************************************************************************************
        // 웹뷰 설정
        //

        binding2.webview.let { web: WebView ->
            WebViewInitializer.initialize(web)
        }

        // for catching srcUrl action
        binding2.webview.webViewClient = pageClient.apply {
            urlHandler = object : ValratecWebViewClient.ICustomUrlHandler {
                // Internal hosts are handled and return first. Other URIs then go to
                // CustomUrlSchemeHandler, and the host decides whether this activity stays open.
                override fun handleUrl(uri: Uri) {

                    when (uri.host) {
                        "repair_payment_popup" -> {
                            return
                        }
                        "reset_webview_history" -> {
                            // A missing start_url gives null, which loadUrl ignores. Otherwise the
                            // page loads here and the history is cleared once it finishes.
                            val startUrl = uri.getQueryParameter("start_url")
                            loadUrl(startUrl, true)
                            return
                        }

                        "open_mkt_webview" -> {
                            val startUrl = uri.getQueryParameter("url")
                            loadUrl(startUrl, true)
                            return
                        }
                        "shop_repair" -> {
                            // The id is parsed as an Int and turned back into a string, so "007"
                            // becomes "7". This activity closes first, and the main activity, if
                            // present, shows the loading dialog and opens the repair shop.
                            uri.getQueryParameter("id")?.toInt()?.toString()?.let { shopId ->
                                finish()

                                ValratecApplication.mainActivity?.showLoadingDialog(true)

                                val params = object : ValratecAPIPathParams() {}
                                params.put("shopid", shopId)
                                params.put("from", "webview")

                                ValratecAPIClient.instance.core
                                    .requestApi(ValratecAPIs.API.GET_ShopWithFrom, params, null,
                                        ShopVO::class.java, object :
                                            ValratecAPIClientCore.APIClientListener<ShopVO> {
                                            override fun onError(apiError: ValratecAPIError) {
                                                ValratecApplication.mainActivity?.dismissLoadingDialog()
                                                ValratecApplication.mainActivity?.showToast2(
                                                    R.string.base_error_message
                                                )
                                            }

                                            override fun onSuccess(response: ShopVO) {
                                                ValratecApplication.mainActivity?.dismissLoadingDialog()
                                                ValratecApplication.mainActivity?.let { ValratecActivityManager.startRepairShop(it, shopId = shopId.toInt()) }
                                            }
                                        })
                            }

                            return
                        }
                    }

                    // When shouldRenewToken() is true or the host is one of those listed,
                    // handleStartUrl gets this activity. A failure is logged and returns early, so
                    // the activity stays open.
                    if (LoginController.shouldRenewToken()
                        || uri.host == "open_browser"
                        || uri.host == "close_webview"
                        || uri.host == "open_webview"
                        || uri.host == "open_webview"
                    ) {
                        if (CustomUrlSchemeHandler.handleStartUrl(mThisActivity, uri).not()) {
                            FirebaseCrashlytics.getInstance().log("Could not handle url scheme$uri")
                            return
                        }
                    } else {
                        CustomUrlSchemeHandler.handleUri(uri)
                    }

                    // These hosts keep this page open. Any other host closes it after handling.
                    // For example, "open_webview" stays open while "close_webview" finishes.
                    when (uri.host) {
                        "open_mkt_webview",
                        "open_webview",
                        "webview",
                        "open_mapview",
                        "chatwithcardoc", "open_browser",
                        "payment_succ", "photoview" -> {
                        }
                        else -> {
                            finish()
                        }
                    }
                }
            }

            pageFinishedListener = object : ValratecWebViewClient.IPageFinishedListener {
                override fun onPageLoaded(wv: WebView, pageUrl: String) {
                    ValratecLog.logVerbose("onPageFinished : $pageUrl")

                    // Cookies are restored for every finished page. On expiry, the listener
                    // refreshes the home screen.
                    CookieHelper.restoreCookies(pageUrl, PageFinishedCookieListener())
                    // With no title from the intent, the page's own title is used.
                    if (title == null) binding2.titlebar.setTitle(wv.title)

                    if (isNavigatable) {
                        // Adds bottom padding equal to the footer bar height in CSS pixels. For
                        // example, 168 px at density 3 gives 56px. The trailing void 0 keeps the
                        // javascript: URL from replacing the page content.
                        wv.loadUrl("javascript:document.body.style.paddingBottom='" + (resources.getDimension(R.dimen.webview_navbar_height) / resources.displayMetrics.density) + "px'; void 0")

                        binding2.navbarBtnPrev.isEnabled = wv.canGoBack()
                        binding2.navbarBtnNext.isEnabled = wv.canGoForward()
                    }

                    if (isPendingReload) {
                        isPendingReload = false
                        binding2.webview.postDelayed({
                            binding2.webview.reload()
                        }, 300L)
                    }

                    if (shouldClearHistory) {
                        // Runs after the new page finished loading, so that page is left as the
                        // only history entry.
                        binding2.webview.clearHistory()
                        shouldClearHistory = false
                    }

                    if (binding2.webview.visibility == View.GONE) {
                        binding2.webview.visibility = View.VISIBLE
                    }
                }
            }
        }


        binding2.webview.webChromeClient = object : WebChromeClient() {

            private val activity = this@WebViewActivity
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null

            private fun setFullscreen(enabled: Boolean) {
                val win = activity.window
                val winParams = win.attributes
                // Sets or clears just the FLAG_FULLSCREEN bit. The attributes must be written back
                // for the window to apply the change.
                if (enabled) {
                    winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                } else {
                    winParams.flags =
                        winParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    customView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
                win.attributes = winParams
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String, callback: android.webkit.GeolocationPermissions.Callback
            ) {
                // Allows geolocation for the requesting origin. The false third argument means the
                // choice is not remembered, so the next request prompts again.
                callback.invoke(origin, true, false)
            }

            // 프로그레스바 숨기기
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (!isProgressHidden) {
                    // While loading, the dialog is shown below 100 and dismissed at 100. For
                    // example, 30 shows it. Nothing is shown when isProgressHidden is set.
                    if (newProgress < 100) {
                        showLoadingDialog(false)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Only one custom view at a time. A second request is hidden immediately through
                // its own callback.
                if (customView != null) {
                    callback!!.onCustomViewHidden()
                    return
                }

                val mContentParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // The view is wrapped in a black container on top of the decor view, in landscape
                // and fullscreen. Setting customViewContainer also changes how onKeyDown treats
                // back.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val decorView = activity.window.decorView as FrameLayout
                activity.customViewContainer = FrameLayout(activity.baseContext)
                activity.customViewContainer?.setBackgroundColor(activity.baseContext.getColor(android.R.color.black))
                activity.customViewContainer?.addView(view, mContentParams)

                decorView.addView(activity.customViewContainer, mContentParams)
                customView = view

                setFullscreen(true)

                customViewCallback = callback
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                // Undoes onShowCustomView in reverse order. Orientation is then set to portrait,
                // not to whatever it was before.
                if (customView == null) return

                setFullscreen(false)
                val decorView = activity.window.decorView as FrameLayout
                decorView.removeView(activity.customViewContainer)
                activity.customViewContainer = null
                customView = null
                customViewCallback!!.onCustomViewHidden()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A pending callback is answered with null first, so each chooser request gets
                // exactly one answer.
                if (fileChooserCallback != null) {
                    fileChooserCallback?.onReceiveValue(null)
                }
                fileChooserCallback = filePathCallback

                // fileChooserParams is not read. The picker always asks for images and allows
                // multiple selection, and the result returns under request code 1017.
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }

                activity.startActivityForResult(intent, 1017)
                return true
            }
        }

        // Added before the first loadUrl, so the first page can already call
        // window.ValratecAndroid.
        binding2.webview.addJavascriptInterface(this, "ValratecAndroid")

        // The initial load keeps history. A null url means nothing is loaded.
        loadUrl(url, false)
        ValratecLog.logVerbose("Open URL: $url")
    }

}
