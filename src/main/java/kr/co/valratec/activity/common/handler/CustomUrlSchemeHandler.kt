/*
 * Routes app deep links to screens and stores links that cannot be opened yet. handleUri sends a
 * link to the current activity when one exists. Otherwise saveHandleUrl writes it to a preference,
 * and the main screen replays it later. handleStartUrl records every link in two preferences and
 * then picks a branch by scheme. Links with the app's own scheme go to handleValratecUrl, which
 * chooses a screen by host and reads its arguments from query parameters. Several hosts fetch app
 * init data or call the API first, so those screens open asynchronously after the method has
 * already returned true.
 */
package kr.co.valratec.activity.common.handler

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.callbacks2.SdkAdapter

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.estimationrequest.dto.EstimationRequestActivityParam
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.controller.UserController
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.ImageMetaVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

class CustomUrlSchemeHandler {
    companion object {

        // Saves the url under a preference key chosen by its host
        fun saveHandleUrl(uri: Uri) {
            // Logging goes to both the local debug log and the Crashlytics breadcrumb log, so a
            // saved link shows up in crash reports.
            ValratecLog.logDebug("save url: $uri")
            FirebaseCrashlytics.getInstance().log("save handle url : $uri")
            if (uri.host == "open_mkt_webview" || uri.host == "open_browser") {
                PreferenceUtil.putValue(Preference.SAVED_URL, uri.toString())
            } else {
                PreferenceUtil.putValue(Preference.URL_SCHEME_SAVED_WITHOUT_LOGIN, uri.toString())
            }
        }

        /**
         * A convenience wrapper for callers that hold the link as text; it parses the text and
         * applies the same host-based key choice.
         */
        fun saveHandleUrlFromString(url: String) {
            val uri = Uri.parse(url)
            saveHandleUrl(uri)
        }

        // Without an activity the url goes to the current screen, or is saved for the main screen
        // to replay when there is none.
        fun handleUri(uri: Uri): Boolean {
            val activity = ValratecApplication.currentActivity
            if (activity == null) {
                saveHandleUrl(uri)
                // False tells the caller that nothing was opened now; the link is only stored.
                return false
            }
            return handleStartUrl(activity, uri)
        }

        fun handleStartUrl(activity: ValratecBaseActivity, uri: Uri): Boolean {
            val scheme = uri.scheme
            ValratecLog.logDebug("handleCustomUrl: $uri")
            FirebaseCrashlytics.getInstance().log("handleStartUrl url : $uri")
            // Both preferences are written before dispatch, so they hold the link even when its
            // scheme is unknown or handling fails.
            PreferenceUtil.putValue(Preference.latestUrlScheme, uri.toString())
            PreferenceUtil.putValue(Preference.LAST_START_URL, uri.toString())
            when (scheme) {
                "valratec" -> try {
                    // handleValratecUrl throws for a missing or unknown host. Number parsing of
                    // query values can also throw. Every such exception ends here as a logged
                    // false. Exceptions thrown later inside asynchronous callbacks are not caught
                    // by this block.
                    return handleValratecUrl(activity, uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ValratecLog.logError("Undefined host: " + uri.host)
                    return false
                }
                "valratec-iamport" -> {
                    // The payment web view gets the link text with its first 20 characters
                    // dropped, opened as a modal with a fixed title.
                    ValratecActivityManager.startWebView(
                        activity,
                        WebViewParams(uri.toString().substring(20), "결제 결과 확인중", isModal = true)
                    )
                    return true
                }
                "http", "https" -> {
                    val appsflyerHostList = listOf(
                        "valratec-deeplink-test.onelink.me",
                        "valratec.onelink.me",
                        "cardocapp.onelink.me",
                        "valratec-techshop.onelink.me",
                        "valratec-insurance.onelink.me",
                        "valratec-tire.onelink.me",
                        "valratec-repair.onelink.me"
                    )
                    // Links on these hosts return true without opening anything, so the caller
                    // treats them as handled and no web view is shown for them.
                    if (appsflyerHostList.contains(uri.host)) return true

                    // Any other web link opens in the in-app web view as a modal with an empty
                    // title.
                    ValratecActivityManager.startWebView(
                        activity,
                        WebViewParams(uri.toString(), "", isModal = true)
                    )
                    return true
                }
                else -> {
                    return false
                }
            }
        }

        /**
         * Returns true for every known host except an incomplete open_mapview link, which returns
         * false. An unknown host throws, and handleStartUrl turns that into false.
         */
        @Throws(Exception::class)
        private fun handleValratecUrl(activity: ValratecBaseActivity, uri: Uri): Boolean {
            // A link such as valratec:foo has no host, so it is rejected through the same
            // exception path as an unknown host.
            val host = uri.host ?: throw Exception("Undefined host: " + uri.host)
            // Used only by the logout paths of open_webview and open_browser.
            val loginController = LoginController.instance

            when (host) {
                "goto_tab" -> {
                    // A missing or unrecognised tab value falls through with no action, yet the
                    // method still returns true.
                    when (uri.getQueryParameter("tab")) {
                        "mycarinfo" -> ValratecActivityManager.startMyCarInfoActivity(activity)
                        "home" -> {
                            val sub = uri.getQueryParameter("sub")
                            // For example, goto_tab?tab=home&sub=x opens that home sub tab, while
                            // tab=home alone opens the plain home tab.
                            if (sub != null) {
                                ValratecActivityManager.startHomeSubTab(
                                    activity,
                                    sub
                                )
                            } else {
                                ValratecActivityManager.startMainTab(
                                    activity,
                                    ValratecMainActivity.NavIndex.HOME
                                )
                            }
                        }
                        "community" -> {
                            // A blank path such as path= is treated the same as no path and opens
                            // the community tab itself.
                            if (uri.getQueryParameter("path") == null ||
                                uri.getQueryParameter("path").isNullOrBlank()
                            ) {
                                ValratecActivityManager.startMainTab(activity, ValratecMainActivity.NavIndex.COMMUNITY)
                            } else {
                                ValratecLog.logDebug("Community path value is : " + uri.getQueryParameter("path"))
                                ValratecActivityManager.startCommunity(
                                    activity,
                                    uri.getQueryParameter("path")
                                )
                            }
                        }
                        "myrequests", "user_usages" -> ValratecActivityManager.startMainTab(
                            activity,
                            ValratecMainActivity.NavIndex.MY_REQUESTS
                        )
                        "myinfo" -> ValratecActivityManager.startMainTab(activity, ValratecMainActivity.NavIndex.MY_INFO)
                    }
                }
                "coupons_home" -> ValratecActivityManager.startCouponHomeActivity(activity)
                "shop" -> {
                    val shopId = uri.getQueryParameter("id")
                    // Without an id nothing opens. The toast is shown on whichever activity is
                    // current, which may not be the one passed in.
                    if (shopId != null) {
                        val intent = Intent(activity, ConnectShopInfoActivity::class.java)
                        intent.putExtra("shopId", shopId)
                        intent.putExtra("footerButton", "Call")
                        activity.startActivity(intent)
                    } else {
                        ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                    }
                }
                "route" -> {
                    val lat = uri.getQueryParameter("lat")
                    val lng = uri.getQueryParameter("lng")
                    val name = uri.getQueryParameter("name")
                    if (name != null && lat != null && lng != null) {
                        val coordinates = LatLng(lat.toDouble(), lng.toDouble())
                        activity.showMapLocation(coordinates, name, SdkAdapter(24))
                    } else {
                        ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                    }
                }
                "open_mapview" -> {
                    val lat = uri.getQueryParameter("lat")
                    val lng = uri.getQueryParameter("lng")
                    val title = uri.getQueryParameter("title")
                    val desc = uri.getQueryParameter("desc")
                    // Blank values count as missing here, unlike route. desc is optional and may
                    // be passed on as null.
                    if (lat.isNullOrBlank() || lng.isNullOrBlank() || title.isNullOrBlank()) {
                        return false
                    }
                    ValratecActivityManager.startMapView(
                        activity,
                        LatLng(lat.toDouble(), lng.toDouble()),
                        title,
                        desc,
                        false
                    )
                }
                "open_carinsurance" -> PreloadableDataController.instance.getAppInitData(object :
                    PreloadableDataController.IAppInitDataListener {
                    // Runs when the init data is available, after this method has already returned
                    // true. A missing insurance url shows a toast instead of opening a screen.
                    override fun onAppInit(appInitData: AppInitVO) {
                        val directInsurance = appInitData.urls
                            ?.connectUrl?.directInsurance
                        if (directInsurance == null) {
                            ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                        } else {
                            ValratecActivityManager.startDirectInsurance(activity, directInsurance)
                        }
                    }

                    override fun onError() {
                        ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                    }
                })
                "open_webview" -> {
                    val url = uri.getQueryParameter("url")
                    // The target url is checked against the app's own host from resources.
                    // Internal targets are commands identified by their path, not pages to
                    // display.
                    val hostUri = Uri.parse(url)
                    if (hostUri.host == activity.getString(R.string.url_scheme_host)) {
                        // An internal url with no path, or with a path other than /logout and
                        // /auth, does nothing and still counts as handled.
                        val path = hostUri.path ?: return true
                        when (path) {
                            "/logout" -> loginController.requestLogoutWithAll3rdParties(object :
                                LoginController.IOnLogoutListener {
                                override fun onLogoutComplete() {
                                    // After logout the user data is reloaded on the main activity,
                                    // if one exists, using the device instance id. The !! throws
                                    // if that id is null.
                                    ValratecApplication.mainActivity?.reloadUserData(
                                        UserController.getDeviceInstanceID()!!,
                                        null
                                    )
                                }

                                fun onFailure(e: ValratecAPIError) {
                                    ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                                }
                            })
                            "/auth" -> {
                                val service = hostUri.getQueryParameter("service")
                                val enterSource = hostUri.getQueryParameter("analytics_enter_src")
                                // Stays Undefined unless the service and entry source match. For
                                // example, service=valratec_wash&analytics_enter_src=mypage gives
                                // Wash_MyPage, and service=shopping gives Shopping whatever the
                                // source is.
                                var source = LoginEnterSource.Undefined
                                when (service) {
                                    "valratec_mt" -> when (enterSource) {
                                        "complete" -> source = LoginEnterSource.Techshop_ReserveDone
                                        "mypage" -> source = LoginEnterSource.Techshop_MyPage
                                    }
                                    "valratec_wash" -> when (enterSource) {
                                        "complete" -> source = LoginEnterSource.Wash_ReserveDone
                                        "mypage" -> source = LoginEnterSource.Wash_MyPage
                                    }
                                    "shopping" -> source = LoginEnterSource.Shopping
                                }

                                // The success and fail urls are passed on as received, and either
                                // may be null.
                                ValratecActivityManager.startWebLogin(
                                    activity,
                                    source,
                                    hostUri.getQueryParameter("success_url"),
                                    hostUri.getQueryParameter("fail_url"),
                                    hostUri.getQueryParameter("service"),
                                    "N"
                                )
                            }
                        }
                    } else {
                        // The null-safe equals treats null as not Y and ignores case, so y also
                        // closes the open web views.
                        val singleTopYn = uri.getQueryParameter("singletopyn")
                        // Y: close every open web view first
                        if (singleTopYn.equals("Y", true)) {
                            for (ac in ValratecApplication.webViewActivities.value) {
                                ac.finish()
                            }
                        }
                        // These flags need an exact match. navigationyn and modalyn are true only
                        // for Y, and the last flag is true only when titlebaryn is exactly N, so
                        // lowercase values leave them false.
                        ValratecActivityManager.startWebView(
                            activity,
                            WebViewParams(
                                url,
                                uri.getQueryParameter("title") ?: "",
                                uri.getQueryParameter("navigationyn") == "Y",
                                uri.getQueryParameter("modalyn") == "Y",
                                uri.getQueryParameter("titlebaryn") == "N"
                            )
                        )
                    }
                }
                "webview" -> {
                    val url = uri.getQueryParameter("url")
                    // An anonymous subclass sets only the url and a hidden title bar in its init
                    // block. Every other parameter keeps its default value.
                    ValratecActivityManager.startWebView(activity, object : WebViewParams() {
                        init {
                            this.url = url
                            isTitlebarHidden = true
                        }
                    })
                }
                "open_mkt_webview" -> {
                    // The title defaults to empty, and the title bar shows only when showtitlebar
                    // is exactly Y.
                    ValratecActivityManager.startMarketingWebView(
                        activity,
                        WebViewParams(
                            uri.getQueryParameter("url"),
                            uri.getQueryParameter("title") ?: "",
                            isMktWebview = true,
                            isShowTitlebar = uri.getQueryParameter("showtitlebar") == "Y"
                        )
                    )
                }
                "open_browser" -> {
                    val url = uri.getQueryParameter("url")
                    val hostUri = Uri.parse(url)
                    // Same internal-command handling as open_webview. Here valratec_wash has no
                    // mapping, so its source stays Undefined.
                    if (hostUri.host == activity.getString(R.string.url_scheme_host)) {
                        val path = hostUri.path ?: return true
                        when (path) {
                            "/logout" -> loginController.requestLogoutWithAll3rdParties(object :
                                LoginController.IOnLogoutListener {
                                override fun onLogoutComplete() {
                                    ValratecApplication.mainActivity?.reloadUserData(
                                        UserController.getDeviceInstanceID()!!,
                                        null
                                    )
                                }

                                fun onFailure(e: ValratecAPIError) {
                                    ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                                }
                            })
                            "/auth" -> {
                                val service = hostUri.getQueryParameter("service")
                                val enterSource = hostUri.getQueryParameter("analytics_enter_src")
                                var source = LoginEnterSource.Undefined
                                when (service) {
                                    "valratec_mt" -> when (enterSource) {
                                        "complete" -> source = LoginEnterSource.Techshop_ReserveDone
                                        "mypage" -> source = LoginEnterSource.Techshop_MyPage
                                    }
                                    "shopping" -> source = LoginEnterSource.Shopping
                                }
                                ValratecActivityManager.startWebLogin(
                                    activity,
                                    source,
                                    hostUri.getQueryParameter("success_url"),
                                    hostUri.getQueryParameter("fail_url"),
                                    hostUri.getQueryParameter("service"),
                                    "N"
                                )
                            }
                        }
                    } else if (!url.isNullOrBlank()) {
                        ValratecActivityManager.startBrowser(activity, url)
                    }
                }
                "payment_succ" -> {
                    val paidService = uri.getQueryParameter("service")
                    val orderId = uri.getQueryParameter("oid")

                    // Without an order id nothing happens. With one, the screen waits for init
                    // data, so this branch returns true before any page opens.
                    if (!orderId.isNullOrBlank()) {
                        PreloadableDataController.instance.getAppInitData(object :
                            PreloadableDataController.IAppInitDataListener {
                            override fun onAppInit(vo: AppInitVO) {
                                try {
                                    // The service is compared ignoring case, so VALRATEC_MT
                                    // matches. A service other than valratec_mt or valratec_tire
                                    // gets no screen.
                                    if ("valratec_mt".equals(paidService, true)) {
                                        // This return leaves only the callback. A missing
                                        // reservation url ends silently, with no toast, unlike the
                                        // tire branch.
                                        val url = vo.urls?.techShopUrls?.reserve_complete ?: return

                                        if (orderId.isBlank()) {
                                            ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                                        } else {
                                            ValratecActivityManager.startTechshopPaymentSuccessWebView(url, orderId, activity)
                                        }
                                    } else if ("valratec_tire".equals(paidService, true)) {
                                        val url = vo.urls?.tireUrls?.reservationComplete
                                        if (url != null) {
                                            ValratecActivityManager.openTirePaymentSuccess(url, orderId, activity)
                                        } else {
                                            ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onError() {
                                ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                            }
                        })
                    }
                }
                "open_techshop" -> PreloadableDataController.instance.getAppInitData(object :
                    PreloadableDataController.IAppInitDataListener {
                    override fun onAppInit(appInitData: AppInitVO) {
                        try {
                            val techShopHomeUrl = appInitData.urls?.techShopUrls?.home
                            if (techShopHomeUrl != null) {
                                ValratecActivityManager.openTechshopWebView(activity, techShopHomeUrl)
                            } else {
                                ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                            }
                            // The analytics events are sent even when the home url is missing and
                            // only a toast was shown.
                            Amplitude.getInstance().logEvent("Click Engine Oil", JSONObject().apply {
                                put("Click Source", "Custom URL")
                            })

                            // AppsFlyer and Firebase events need a context, so they are skipped
                            // when the application context is null. The Amplitude event is not
                            // affected by this.
                            ValratecApplication.appContext?.let {
                                AppsFlyerLib.getInstance()
                                    .logEvent(it, "af_Techshop_In", null)
                                FirebaseAnalytics.getInstance(it)
                                    .logEvent("Techshop_In", null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError() {
                        ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                    }
                })
                "close_webview" -> {
                    val showReqid = uri.getQueryParameter("show_reqid")
                    val redirectUrl = uri.getQueryParameter("valratec_url")
                    // The checks run in a fixed order, and the first match wins: show_reqid opens
                    // the request detail without finishing this activity. A non-numeric show_reqid
                    // makes toInt throw.
                    if (!showReqid.isNullOrBlank()) {
                        ValratecActivityManager.startRequestDetail(
                            activity,
                            showReqid.toInt()
                        )
                        return true
                    }

                    // Only an exact Y triggers this branch. It finishes the current activity and
                    // then refreshes the home tab on the main activity, if one exists.
                    if (uri.getQueryParameter("refresh_home_yn") == "Y") {
                        activity.finish()
                        ValratecApplication.mainActivity?.apply {
                            refreshHome()
                        }
                        return true
                    }

                    if (redirectUrl.isNullOrBlank()) {
                        // With no redirect and a screen that is not a web view, nothing is
                        // finished and the link counts as handled.
                        if (activity !is WebViewActivity) {
                            return true
                        }
                    } else {
                        val redirectUri = Uri.parse(redirectUrl)
                        // A redirect that is itself close_webview is not replayed, because
                        // replaying it would close again. It falls through to finish instead.
                        if (redirectUri.host != "close_webview") {
                            // The redirect is stored under the key chosen by its host, and
                            // preHandleUrl on this activity picks it up after the delay.
                            saveHandleUrl(redirectUri)
                            // 웹뷰가 닫힌 뒤에 preHandleUrl이 실행될 수 있도록 딜레이를 준다
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    activity.preHandleUrl()
                                },
                                300
                            )
                            return true
                        }
                    }

                    // Reached when there is no redirect and the activity is a web view, or when
                    // the redirect is close_webview.
                    activity.finish()
                }
                "appinfo" -> ValratecActivityManager.startAppInfo(activity)
                "login" -> ValratecActivityManager.startLogin(activity, LoginEnterSource.CustomUrlScheme)
                "repair_shoplist" -> ValratecActivityManager.startRepairShop(activity)
                "repair_webview", "repair_webview_chat" -> uri.getQueryParameter("url")?.let { ValratecActivityManager.startRepairWebView(activity, it) }
                "estimation_list" -> {
                    val requestId = uri.getQueryParameter("reqid")
                    // Only reqid is required. estid and source may be null and are passed on as
                    // received.
                    if (requestId != null) {
                        val estimationId = uri.getQueryParameter("estid")
                        val source = uri.getQueryParameter("source")
                        ValratecActivityManager.startEstimationList(
                            activity,
                            requestId,
                            estimationId,
                            source
                        )
                    }
                }
                "repair_review_write" -> {
                    val estimationId = uri.getQueryParameter("estid")
                    if (!estimationId.isNullOrBlank()) {
                        // A blank or missing estid opens nothing. The callback finishes the
                        // passing activity.
                        activity.startRepairReviewWrite(estimationId) {
                            activity.finish()
                        }
                    }
                }
                "estimations_home" -> {
                    val requestId = uri.getQueryParameter("reqid")
                    if (requestId != null) {
                        ValratecActivityManager.startEstimationsHome(activity, requestId)
                    }
                }
                "mycar_register" -> {
                    // Every optional argument is null, so registration starts with no prefilled
                    // data.
                    ValratecActivityManager.startMyCarRegister(
                        activity,
                        null,
                        null,
                        null
                    )
                }
                "reset_webview_history" -> {
                }
                "open_rentalconsultationapplication" -> ValratecActivityManager.startTireRentalConsultationDefault(activity)
                "estreq" -> {
                    // Three query parameters are copied into the request parameter object's
                    // fields. Missing ones stay null.
                    val estimationRequestActivityParam = EstimationRequestActivityParam()
                    estimationRequestActivityParam.carNumber = uri.getQueryParameter("promotioncode")

                    estimationRequestActivityParam.modelName = uri.getQueryParameter("wnestcode")

                    estimationRequestActivityParam.memo = uri.getQueryParameter("wnestenv")

                    // The screen starts 300 milliseconds later on the main thread, so the method
                    // returns true before it opens.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            ValratecActivityManager.startEstimationRequest(
                                activity,
                                estimationRequestActivityParam
                            )
                        }, 300
                    )
                }
                "open_garage" -> {
                    val categories = uri.getQueryParameter("categories")
                    val shopId = uri.getQueryParameter("shopId")
                    // All three values may be null and are passed on unchecked.
                    ValratecActivityManager.startGarage(
                        activity,
                        categories,
                        shopId,
                        uri.getQueryParameter("showWriteReview")
                    )
                }
                "chatwithcardoc" -> {
                    val reqId = uri.getQueryParameter("reqid")
                    // Both flags are true only for an exact Y. reqid and chatid may be null.
                    val showTechShopButton = uri.getQueryParameter("techshopyn") == "Y"
                    val legacyMode = uri.getQueryParameter("legacymode") == "Y"
                    val chatId = uri.getQueryParameter("chatid")
                    ValratecActivityManager.startChat(
                        activity,
                        reqId,
                        showTechShopButton,
                        legacyMode,
                        chatId
                    )
                }
                "open_mycarinfo" -> ValratecActivityManager.startMyCarInfoActivity(activity)
                "shop_repair" -> {
                    val shopId = uri.getQueryParameter("id")
                    ValratecActivityManager.startRepairShop(
                        activity,
                        shopId = shopId?.toInt()
                    )
                }
                "open_tirelist" -> {
                    // For example, open_tirelist alone opens with titleType TOTAL and sortedType
                    // PRIORITY.
                    val titleType = uri.getQueryParameter("titleType") ?: "TOTAL"
                    val sortedType = uri.getQueryParameter("sortedType") ?: "PRIORITY"
                    ValratecActivityManager.startTireList(activity, titleType, sortedType)
                }
                "open_tiredetail" -> {
                    val purchaseFlag = uri.getQueryParameter("purchase")
                    // Only the exact text true enables purchase mode. True or 1 leave it false.
                    val purchase = !purchaseFlag.isNullOrBlank() && purchaseFlag == "true"
                    val productGroupKey = uri.getQueryParameter("productGroupKey")
                    val tireSizeAll = uri.getQueryParameter("tire_size_all")
                    val tireSizeFront = uri.getQueryParameter("tire_size_front")
                    val tireSizeRear = uri.getQueryParameter("tire_size_rear")
                    if (productGroupKey != null) {
                        // A full size takes precedence over front and rear. For example,
                        // tire_size_all=A with front and rear also present passes only A. Front
                        // alone, without rear, shows a toast.
                        if (tireSizeAll != null) {
                            ValratecActivityManager.startTireDetail(activity, productGroupKey, tireSizeAll, null, null, purchase)
                        } else if (tireSizeFront != null && tireSizeRear != null) {
                            ValratecActivityManager.startTireDetail(activity, productGroupKey, null, tireSizeFront, tireSizeRear, purchase)
                        } else {
                            ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                        }
                    } else {
                        ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                    }
                }
                "open_tire_product_detail" -> {
                    val mycarId = uri.getQueryParameter("mycarId")
                    val productGroupKey = uri.getQueryParameter("productGroupKey")
                    val tireSizeAll = uri.getQueryParameter("tire_size_all")
                    val tireSizeFront = uri.getQueryParameter("tire_size_front")
                    val tireSizeRear = uri.getQueryParameter("tire_size_rear")
                    if (mycarId == null) {// 마이카 아이디 값이 없다면 그냥 타이어 메인으로!
                        ValratecActivityManager.startTireListDefault(activity)
                    } else if (
                        productGroupKey != null && productGroupKey.isNotBlank() &&
                        ((tireSizeAll != null && tireSizeAll.isNotBlank()) ||
                        (tireSizeFront != null && tireSizeFront.isNotBlank() && tireSizeRear != null && tireSizeRear.isNotBlank()))
                    ) {
                        // 특정 타이어 제품 상세페이지로
                        ValratecActivityManager.startTireDetailOrTireList(
                            activity, mycarId, productGroupKey!!,
                            if (tireSizeAll != null && tireSizeAll != "null" && tireSizeAll.isNotBlank()) tireSizeAll else null,
                            if (tireSizeFront != null && tireSizeFront != "null" && tireSizeFront.isNotBlank()) tireSizeFront else null,
                            if (tireSizeRear != null && tireSizeRear != "null" && tireSizeRear.isNotBlank()) tireSizeRear else null
                        )
                    } else {
                        ValratecActivityManager.startTireListDefault(activity) // 마이카 아이디만 있을 때는 이 블록
                    }
                }
                "open_tiresizeselect" -> {
                    ValratecActivityManager.startTireSizeSelect(activity)
                }
                "photoview" -> {
                    val getUrl = uri.getQueryParameter("get_url")
                    // A missing index becomes 0. A non-numeric index throws before the fetch
                    // starts, and that reaches handleStartUrl as false.
                    val index = StringUtils.defaultString(
                        uri.getQueryParameter("index"), "0"
                    ).toInt()
                    if (getUrl != null) {
                        ValratecAPIClient.instance.fetchImageMeta(
                            getUrl,
                            object : ValratecAPIClientCore.APIClientListener<Any> {
                                override fun onSuccess(o: Any) {
                                    // The result is cast to ImageMetaVO. Each image becomes an
                                    // item with its thumb_w771 url and description, in the same
                                    // order, and the pager opens at the given index under a fixed
                                    // tag.
                                    val imageMetaVO = o as ImageMetaVO
                                    val imageList = imageMetaVO.images.map {
                                        ImageItem(
                                            it.thumb_w771,
                                            it.desc
                                        )
                                    }
                                    activity.showFragment(
                                        FullScreenImagePagerFragment.newInstance(
                                            imageMetaVO.title,
                                            index,
                                            imageList
                                        ),
                                        "FullScreenImagePager"
                                    )
                                }

                                override fun onError(apiError: ValratecAPIError) {
                                    ValratecApplication.currentActivity?.showToast(R.string.msg_unstable_function)
                                }
                            })
                    }
                }
                else -> throw Exception("Undefined host: " + uri.host)
            }
            // Any host whose branch did not return earlier counts as handled, including branches
            // that only started an asynchronous request or did nothing.
            return true
        }
    }
}
