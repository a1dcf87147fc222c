/*
 * Static launchers that turn a caller's arguments into an Intent or WebViewParams and start the
 * target screen. Most methods put named extras and then call startActivity, startActivityForResult
 * with a fixed request code, or one of the host's resultLaunchers, so the receiving screen and the
 * host's result handling must agree on those keys and codes. Launchers that need server-provided
 * URLs first ask PreloadableDataController for app-init data and act inside its listener callback,
 * which is why they return nothing. Many public methods only forward to another launcher here, so
 * behaviour changes belong in the target method.
 */
package kr.co.valratec.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import android.os.Bundle
import kr.co.valratec.activity.chat.ChatActivity
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.estimation.ReservationActivity
import kr.co.valratec.activity.estimation.ReviewShopActivity
import kr.co.valratec.activity.estimation.box.EstimationBoxActivity
import kr.co.valratec.activity.estimation.box.RepairEstimationDetailActivity
import kr.co.valratec.activity.estimation.box.RepairWarrantyParams
import kr.co.valratec.activity.estimation.box.RepairWarrantyWebViewActivity
import kr.co.valratec.activity.estimationrequest.EstimationRequestActivity
import kr.co.valratec.activity.estimationrequest.dto.EstimationRequestActivityParam
import kr.co.valratec.activity.estimationrequest.selectlocation.SelectLocationMapActivity
import kr.co.valratec.activity.flutter.shop.RepairShopActivity
import kr.co.valratec.model.vo.impl.EstimationVO
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kakao.sdk.navi.NaviClient
import com.kakao.sdk.navi.model.CoordType
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import com.kakao.sdk.navi.model.RpOption
import com.kakao.sdk.navi.model.VehicleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.authentication.AuthUserInfoActivity
import kr.co.valratec.activity.authentication.LoginActivity
import kr.co.valratec.activity.common.MapActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.common.web.WebViewActivityStarter
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.GarageFullScreenImagePagerActivity
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.activity.home.AppInfoActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.ValratecMainActivity.NavIndex
import kr.co.valratec.activity.home.MainActivityParams
import kr.co.valratec.activity.galvivan.GalviVanActivity
import kr.co.valratec.activity.fenvinia.FenviNiaActivity
import kr.co.valratec.activity.review.ReviewConnectShopActivity
import kr.co.valratec.activity.techshop.TechshopActivity
import kr.co.valratec.activity.techshop.TechshopPaymentSuccessActivity
import kr.co.valratec.activity.techshop.TechshopReviewActivity
import kr.co.valratec.activity.tire.TireAddressInputActivity
import kr.co.valratec.activity.tire.TirePaymentSuccessActivity
import kr.co.valratec.activity.tire.TireRentalConsultationApplicationActivity
import kr.co.valratec.activity.tire.TireShopInfoActivity
import kr.co.valratec.activity.tire.TireShopReviewActivity
import kr.co.valratec.activity.tire.vm.TireMySizeViewModel
import kr.co.valratec.activity.webview.EstimationsConnectWebViewActivity
import kr.co.valratec.activity.webview.MarketingWebViewActivity
import kr.co.valratec.activity.webview.ReservationWebViewActivity
import kr.co.valratec.activity.webview.SignUpTermsWebViewActivity
import kr.co.valratec.valratec_utils.config.AppConfig
import kr.co.valratec.valratec_utils.constant.TireConstant.TireExchangeFilterType
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.PreloadableDataController
import androidx.fragment.app.FragmentActivity
import kr.co.valratec.activity.home.SupportActivity
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.model.beforeV8.platform.TireDateSelectedForReservation
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.domain.model.TireModel.MyTire
import kr.co.valratec.domain.model.TireModel.TireProductInfoForSelectShop
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewActivity
import kr.co.valratec.presentation.mvvm.view.TireDetailActivity
import kr.co.valratec.presentation.mvvm.view.TireListActivity
import kr.co.valratec.presentation.mvvm.view.TireSizeSelectActivity
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity
import kr.co.valratec.utils.HappytalkUrlBuilder
import org.apache.commons.lang3.StringUtils

/**
 * Holds no state of its own: it reads login and device data from LoginController and
 * UserController, the web host from AppConfig, and the current main activity from
 * ValratecApplication at call time.
 */
object ValratecActivityManager {
    /**
     * A product review sends no user key; the review score and content pass through exactly as
     * given.
     */
    fun openTechshopProductReview(reviewMode: String, orderId: String, reviewScore: String?, reviewContent: String?, activity: ValratecBaseActivity) {
        startTechshopReviewActivity(activity, "TECHSHOP_REVIEW_TYPE_PRODUCT", reviewMode, orderId, null, reviewScore, reviewContent)
    }

    /**
     * Shared by the product and shop review entry points. All six extras are always put, so a null
     * argument arrives as a null extra rather than an absent key. The result returns to the
     * caller's onActivityResult with request code 1021.
     */
    fun startTechshopReviewActivity(activity: ValratecBaseActivity, type: String, reviewMode: String?, orderId: String?, mtUserKey: String?, reviewScore: String?, reviewContent: String?) {
        val intent = Intent(activity, TechshopReviewActivity::class.java)
        intent.putExtra("KEY_TECHSHOP_REVIEW_TYPE", type)
        intent.putExtra("KEY_TECHSHOP_REVIEW_MODE", reviewMode)
        intent.putExtra("KEY_TECHSHOP_ORDER_ID", orderId)
        intent.putExtra("KEY_TECHSHOP_MT_USER_KEY", mtUserKey)
        intent.putExtra("KEY_TECHSHOP_REVIEW_SCORE", reviewScore)
        intent.putExtra("KEY_TECHSHOP_REVIEW_CONTENT", reviewContent)
        activity.startActivityForResult(intent, 1021)
    }

    /**
     * A shop review carries the techshop user key but sends no score or content.
     */
    fun openTechshopShopReview(activity: ValratecBaseActivity, reviewMode: String, orderId: String, mtUserKey: String) {
        startTechshopReviewActivity(activity, "TECHSHOP_REVIEW_TYPE_SHOP", reviewMode, orderId, mtUserKey, null, null)
    }

    fun openTechshopWebView(activity: Activity, initialUrl: String) {
        val url =
            if (initialUrl.contains("{userkey}")) {
                val userkey =
                    if (LoginController.shouldRenewToken()) {
                        // When shouldRenewToken() is true the login user info is expected to be
                        // present; the !! here and on userkey below turn a missing value into an
                        // exception.
                        LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
                    } else {
                        UserController.getDeviceInstanceID()
                    }

                // String.replace swaps every occurrence of the placeholder, not only the first
                // one.
                initialUrl.replace("{userkey}", userkey!!)
            } else {
                initialUrl
            }.let {
                // Order matters here: the slash test runs first, so a relative path gets the
                // configured host instead of falling through and being read as a host name.
                when {
                    it.startsWith("/") -> {
                        "https://${AppConfig.webHost}$it"
                    }
                    it.startsWith("http://") || it.startsWith("https://") -> {
                        it
                    }
                    else -> {
                        "https://$it"
                    }
                }
            }

        val params = WebViewParams().apply {
            this.url = url
            showTitlebar = false
            showBackButton = true
            showCloseButton = true
        }

        WebViewActivityStarter.startWebViewActivity(activity, TechshopActivity::class.java, params)
    }

    /**
     * oid is applied to initialUrl only when StringUtils.isEmpty(oid) is false. The result then goes
     * through openTechshopWebView, so the placeholder and host rules apply after this step.
     */
    fun openTechshopWebViewWithOrderId(initialUrl: String, oid: String, activity: ValratecBaseActivity) {
        val params = if (!StringUtils.isEmpty(oid)) {
            StringUtils.replace(initialUrl, "{oid}", oid)
        } else initialUrl

        openTechshopWebView(activity, params)
    }

    /**
     * The result comes back through the host's resultLauncher6 rather than a request code.
     */
    fun startTireAddressInput(activity: ValratecBaseActivity, type: TireExchangeFilterType, tireProductInfoForSelectShop: TireProductInfoForSelectShop) {
        val intent = Intent(activity, TireAddressInputActivity::class.java).apply {
            putExtra("KEY_TIRE_ADDRESS_INPUT_TYPE", type)
            putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", tireProductInfoForSelectShop)
        }

        activity.resultLauncher6.launch(intent)
    }

    /**
     * This is a plain start with no result. A null size is still put, so it arrives as a null
     * extra rather than a missing key.
     */
    fun startTireDetail(activity: ValratecBaseActivity, productGroupKey: String, tireSize: String?, frontSize: String?, rearSize: String?, purchaseModalShow: Boolean) {
        val intent = Intent(activity, TireDetailActivity::class.java).apply {
            putExtra("KEY_TIRE_PRODUCT_GROUP_KEY", productGroupKey)
            putExtra("KEY_TIRE_SIZE", tireSize)
            putExtra("KEY_TIRE_SIZE_FRONT", frontSize)
            putExtra("KEY_TIRE_SIZE_REAR", rearSize)
            putExtra("KEY_TIRE_PURCHASE_MODAL_SHOW", purchaseModalShow)
        }

        activity.startActivity(intent)
    }

    /**
     * Opens the tyre detail only when the user's representative car is the given car, and
     * otherwise the tyre list. Three callbacks are chained: MyCarController reports the
     * representative car to listener, which forwards it to listener1. On a match, listener1 asks
     * the activity's TireMySizeViewModel for the tyre size, and that call reports to listener2. An
     * error, a null car or a different car all fall back to startTireList with no filter and no
     * sort.
     */
    fun startTireDetailOrTireList(activity: ValratecBaseActivity, myCarId: String, productGroupKey: String, tireSize: String?, frontSize: String?, rearSize: String?) {
        val listener2 = MyTireSizeListener(activity, productGroupKey, tireSize, frontSize, rearSize)

        val listener1 =
            object : ValratecAPIClientCore.APIClientListener<NewMyCarVO?> {
                override fun onError(e: ValratecAPIError) {
                    ValratecLog.logDebug("ERROR: getEstimation failed: $e")
                    startTireList(activity, null, null)
                }

                override fun onSuccess(resultVO: NewMyCarVO?) {
                    if (resultVO != null) {
                        // The ids are compared as strings, so carId 42 matches "42" but not " 42"
                        // or "042".
                        if (resultVO.carId.toString() == myCarId) {
                            // The viewModels() delegate is tied to the activity's ViewModelStore,
                            // so an existing TireMySizeViewModel of that activity is reused rather
                            // than a new one created.
                            val vm: TireMySizeViewModel by activity.viewModels()
                            vm.callMyTireSizeInfoGetApi(listener2)
                        } else {
                            startTireList(activity, null, null)
                        }
                    } else {
                        startTireList(activity, null, null)
                    }
                }
            }

        val listener = object : MyCarController.IGetRepresentNewMyCarListener {
            override fun onSuccess(representNewMyCar: NewMyCarVO?) {
                listener1.onSuccess(representNewMyCar)
            }

            override fun onError(e: ValratecAPIError?) {
                // The controller's interface allows a null error while listener1 takes a non-null
                // one; the !! relies on the controller always passing an error.
                listener1.onError(e!!)
            }
        }

        MyCarController.getRepresentNewMyCar(listener, false)
    }

    /**
     * Filter and sort schemes are put only when they are non-null and non-blank, so "" or "  "
     * leaves the extra out entirely.
     */
    fun startTireList(activity: Activity, filterTypeScheme: String?, sortedTypeScheme: String?) {
        Intent(activity, TireListActivity::class.java).apply {
            if (filterTypeScheme != null && filterTypeScheme.isNotBlank()) {
                putExtra("KEY_TIRE_LIST_FILTER_TYPE_SCHEME", filterTypeScheme)
            }

            if (sortedTypeScheme != null && sortedTypeScheme.isNotBlank()) {
                putExtra("KEY_TIRE_LIST_SORTED_TYPE_SCHEME", sortedTypeScheme)
            }

            // A ValratecBaseActivity caller launches through resultLauncher5. Any other activity
            // starts the list with no result.
            if (activity is ValratecBaseActivity) {
                activity.resultLauncher5.launch(this)
            } else {
                activity.startActivity(this)
            }
        }
    }

    fun startTireListDefault(activity: Activity) {
        startTireList(activity, null, null)
    }

    /**
     * {oid} is replaced only for a non-empty oid, as in the techshop order launcher. There is no
     * {userkey} replacement and no host handling here, so the URL is used exactly as given.
     */
    fun openTirePaymentSuccess(initialUrl: String, oid: String, activity: ValratecBaseActivity) {
        val url = if (!StringUtils.isEmpty(oid)) {
            StringUtils.replace(initialUrl, "{oid}", oid)
        } else {
            initialUrl
        }

        val params = WebViewParams().apply {
            this.url = url
            showTitlebar = false
            showBackButton = true
            showCloseButton = true
        }

        WebViewActivityStarter.startWebViewActivity(activity, TirePaymentSuccessActivity::class.java, params)
    }

    /**
     * Every optional argument is null, so no product or rental extras are put.
     */
    fun startTireRentalConsultationDefault(activity: ValratecBaseActivity) {
        startTireRentalConsultationApplication(activity, null, null, null)
    }

    /**
     * Each optional argument becomes an extra only when it is non-null, and the screen is started
     * without a result.
     */
    fun startTireRentalConsultationApplication(activity: ValratecBaseActivity, productName: String?, productBrandName: String?, response: TireModel.RentalReqParamsResponse?) {
        Intent(activity, TireRentalConsultationApplicationActivity::class.java).apply {
            if (productName != null) {
                putExtra("KEY_TIRE_PRODUCT_NAME", productName)
            }

            if (productBrandName != null) {
                putExtra("KEY_TIRE_PRODUCT_BRAND_NAME", productBrandName)
            }

            response?.let {
                putExtra("KEY_TIRE_RENTAL_PARAMS", it)
            }

            activity.startActivity(this)
        }
    }

    /**
     * The params carry request code 1030 and result code 8 together with the timestamp. They are
     * only set here; WebViewActivityStarter and the web view decide how they are applied.
     */
    fun startReservationWebView(activity: ValratecBaseActivity, receiveUrl: String, timestamp: Long) {
        val params =
            WebViewParams().apply {
                this.url = receiveUrl
                showTitlebar = false
                showBackButton = true
                showCloseButton = true
                this.timestamp = timestamp
                resultCode = 8
                requestCode = 1030
            }

        WebViewActivityStarter.startWebViewActivity(activity, ReservationWebViewActivity::class.java, params)
    }

    /**
     * type is put even when it is null, while shop and reservation are put only when present.
     */
    fun startTireShopInfo(activity: ValratecBaseActivity, tireShopId: String, type: TireExchangeFilterType?, shop: TireProductInfoForSelectShop?, reservation: TireDateSelectedForReservation?) {
        Intent(activity, TireShopInfoActivity::class.java).apply {
            putExtra("KEY_TIRE_SHOP_ID", tireShopId)
            putExtra("TIRE_SHOP_INFO_TIRE_EXCHANGE_TYPE", type)
            shop?.let {
                putExtra("KEY_TIRE_PRODUCT_INFO_FOR_SELECT_SHOP", it)
            }

            reservation?.let {
                putExtra("KEY_TIRE_DATE_SELECTED_FOR_RESERVATION", it)
            }

            activity.startActivity(this)
        }
    }

    /**
     * The result returns through the host's resultLauncher3.
     */
    fun startTireShopReview(activity: ValratecBaseActivity, reservationId: String) {
        Intent(activity, TireShopReviewActivity::class.java).apply {
            putExtra("KEY_TIRE_RESERVATION_ID", reservationId)
            activity.resultLauncher3.launch(this)
        }
    }

    /**
     * When the caller already is the size-select screen, nothing is launched, so the same screen
     * is never stacked on itself.
     */
    fun startTireSizeSelect(activity: ValratecBaseActivity) {
        if (activity is TireSizeSelectActivity) {
            return
        }

        Intent(activity, TireSizeSelectActivity::class.java).apply {
            activity.resultLauncher2.launch(this)
        }
    }

    /**
     * Hides the back button and passes the title through. A blank URL is dropped by
     * startWebViewWithParams, so this call may open nothing.
     */
    fun startWebViewActivity(activity: Activity, title: String?, url: String) {
        val params = object : WebViewParams() {}.apply {
            this.url = url
            this.title = title
            showBackButton = false
        }

        startWebViewWithParams(activity, params)
    }

    /**
     * This is the only check for the generic web view: a null or blank URL returns with no toast
     * and no log, so callers get no feedback.
     */
    fun startWebViewWithParams(activity: Activity, params: WebViewParams) {
        if (params.url.isNullOrBlank()) {
            return
        } else {
            WebViewActivityStarter.startWebViewActivity(activity, WebViewActivity::class.java, params)
        }
    }

    /**
     * Opens the chat URL from HappytalkUrlBuilder in a Custom Tab. The start animation bundle is
     * passed to startActivity so the enter animation plays, while the exit animations travel
     * inside the intent. Any exception, including having no app that can open the tab, is
     * swallowed, so the call then does nothing visible.
     */
    fun openHappytalk(activity: ValratecBaseActivity) {
        try {
            val builder = CustomTabsIntent.Builder()

            builder.setStartAnimations(activity, R.anim.bottomsheet_slide_in_duration_300, R.anim.fade_out)

            builder.setExitAnimations(activity, R.anim.fade_in, R.anim.down_out_short)

            val customTabsIntent = builder.build()
            customTabsIntent.intent.data = Uri.parse(HappytalkUrlBuilder.buildChatUrl())
            activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
        } catch (e: Exception) {
            // 채팅 화면을 열지 못하면 아무것도 하지 않음
        }
    }

    /**
     * Builds, but does not start, the my-requests web view intent, and runs off the main thread.
     * It first waits for app-init data to get the usage-history URL, then for the representative
     * car; each callback is turned into a suspending result. A missing URL shows a toast and
     * returns null, while a missing car only leaves out the car-id parameter. Example: URL U, car
     * 7 and initialTab "chat" give U?car-id=7&tab=chats; no car with "repair" gives U?tab=tasks;
     * any other tab adds nothing.
     */
    suspend fun getIntentMyRequestWebViewActivity(
        initialTab: String?,
        activity: ValratecMainActivity,
    ): Intent? = withContext(Dispatchers.IO) {
        // App Init 데이터 로드
        val usageHistory = suspendCancellableCoroutine { cont ->
            PreloadableDataController.instance.getAppInitData(object : PreloadableDataController.IAppInitDataListener {
                override fun onAppInit(appInitData: AppInitVO) {
                    try {
                        cont.resume(appInitData.urls?.repairWebUrls?.usageHistory)
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }

                override fun onError() {
                    // An app-init failure resumes with null rather than an exception, so it ends
                    // the same way as a missing URL.
                    cont.resume(null)
                }
            })
        }

        if (usageHistory == null) {
            activity.showToast2(R.string.base_error_message)
            return@withContext null
        }

        // 대표 차량 정보 로드
        val representMyCarId = suspendCancellableCoroutine { cont ->
            MyCarController.getRepresentNewMyCar(object : MyCarController.IGetRepresentNewMyCarListener {
                override fun onSuccess(representNewMyCar: NewMyCarVO?) {
                    // A null car and a load error both yield null, and both leave the car-id
                    // parameter out.
                    cont.resume(representNewMyCar?.carId?.toString())
                }

                override fun onError(e: ValratecAPIError?) {
                    cont.resume(null)
                }
            }, false)
        }

        // URL 생성
        var url = if (representMyCarId != null) {
            "$usageHistory?car-id=$representMyCarId"
        } else {
            usageHistory
        }
        
        // initialTab이 repair 또는 chat인 경우 tab 파라미터 추가
        if (initialTab != null) {
            // The separator depends only on whether car-id was appended, so the usage-history URL
            // is expected to carry no query of its own.
            val separator = if (representMyCarId != null) "&" else "?"
            when (initialTab) {
                "repair" -> {
                    url = "$url${separator}tab=tasks"
                }

                "chat" -> {
                    url = "$url${separator}tab=chats"
                }
            }
        }

        // WebView 화면 Intent 생성
        Intent(activity, RepairWebViewActivity::class.java).apply {
            // The Intent is the last expression of withContext, which makes it the function's
            // return value.
            putExtra("KEY_URL", url)
        }
    }

    fun startAppInfoActivity(activity: ValratecBaseActivity) {
        val intent = Intent(activity, AppInfoActivity::class.java)

        activity.startActivity(intent)
    }

    /**
     * Opens app_distribution from app-init data in an external browser. A null or blank value does
     * nothing; only a failure to load the data shows the toast.
     */
    fun startAppStoreBrowserActivity(activity: ValratecBaseActivity) {
        val listener = object : PreloadableDataController.IAppInitDataListener {
            override fun onAppInit(appInitData: AppInitVO) {
                val appDistribution = appInitData.app_distribution

                if (appDistribution.isNullOrBlank()) {
                    return
                } else {
                    openUrlInBrowser(activity, appDistribution)
                }
            }

            override fun onError() {
                activity.showToast2(R.string.base_error_message)
            }
        }

        PreloadableDataController.instance.getAppInitData(listener)
    }

    fun startAuthUserInfoActivity(activity: ValratecBaseActivity, isStartedEditable: Boolean) {
        val intent = Intent(activity, AuthUserInfoActivity::class.java)
        intent.putExtra("KEY_IS_STARTED_EDITABLE", isStartedEditable)

        activity.startActivity(intent)
    }

    fun openUrlInBrowser(activity: ValratecBaseActivity, url: String) {
        val uri = url.let {
            when {
                it.startsWith("http://") || it.startsWith("https://") -> {
                    it
                }

                else -> {
                    "http://$it"
                }
            }
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

        activity.startActivity(intent)
    }

    /**
     * A shared lambda that builds params with only the URL set, leaving every other option at the
     * WebViewParams defaults.
     */
    val webViewParamsFactory = { url: String ->
        WebViewParams().apply {
            this.url = url
        }
    }

    /**
     * There is no blank-URL check on this path; the URL goes to the starter as given.
     */
    fun startEstimationsConnectWebView(activity: ValratecBaseActivity, url: String) {
        WebViewActivityStarter.startWebViewActivity(activity, EstimationsConnectWebViewActivity::class.java, webViewParamsFactory(url))
    }

    /**
     * Every argument is optional and becomes an extra only when it is non-null, so a call with
     * none opens the garage screen with no scheme extras. Named arguments let the forwarding
     * methods below set only reserveId and shopName.
     */
    fun startGarageServiceActivity(
        activity: ValratecBaseActivity,
        garageCategories: String? = null,
        shopId: String? = null,
        showWriteReview: String? = null,
        reserveId: String? = null,
        shopName: String? = null,
    ) {
        Intent(activity, GarageServiceActivity::class.java).apply {
            garageCategories?.let {
                putExtra("KEY_GARAGE_CATEGORIES_SCHEME", it)
            }
            shopId?.let {
                putExtra("KEY_GARAGE_SHOP_ID_SCHEME", it)
            }

            showWriteReview?.let {
                putExtra("KEY_GARAGE_SHOW_WRITE_REVIEW_SCHEME", it)
            }

            reserveId?.let {
                putExtra("KEY_GARAGE_RESERVE_ID_SCHEME", it)
            }

            shopName?.let {
                putExtra("KEY_GARAGE_SHOP_NAME_SCHEME", it)
            }

            activity.startActivity(this)
        }
    }

    /**
     * A plain login with no return URLs and no service; titlebarHidden is "N".
     */
    fun startLoginActivity(activity: ValratecBaseActivity, source: LoginEnterSource) {
        startLoginActivityWithUrls(activity, source, null, null, null, "N")
    }

    /**
     * Starts LoginActivity for request code 1010. REORDER_TO_FRONT brings an existing
     * LoginActivity in the task forward instead of creating another one. The URL and service
     * extras are put only when non-empty. titlebarHidden is a string, so "N" is sent and only ""
     * is left out.
     */
    fun startLoginActivityWithUrls(activity: ValratecBaseActivity, source: LoginEnterSource, successUrl: String?, failUrl: String?, service: String?, titlebarHidden: String) {
        ValratecLog.logWarning("LoginEnterSource : $source")

        val nextIntent =
            Intent(activity, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                if (StringUtils.isNotEmpty(successUrl)) {
                    putExtra("KEY_SUCCESS_URL", successUrl)
                }

                if (StringUtils.isNotEmpty(failUrl)) {
                    putExtra("KEY_FAIL_URL", failUrl)
                }

                if (StringUtils.isNotEmpty(service)) {
                    putExtra("KEY_SERVICE", service)
                }

                if (StringUtils.isNotEmpty(titlebarHidden)) {
                    putExtra("KEY_IS_TITLEBAR_HIDDEN", titlebarHidden)
                }
            }

        activity.startActivityForResult(nextIntent, 1010)
    }

    /**
     * footerText is put even when it is null, and the map screen is started without a result.
     */
    fun startMapActivity(activity: ValratecBaseActivity, latLng: LatLng, thirdPartyNaviTitle: String, footerText: String?, naviPopupOnStart: Boolean) {
        Intent(activity, MapActivity::class.java).apply {
            putExtra("KEY_LATLNG", latLng)
            putExtra("KEY_TITLE", thirdPartyNaviTitle)
            putExtra("KEY_FOOTERTEXT", footerText)
            putExtra("KEY_NAVI_POPUP_ON_START", naviPopupOnStart)
            activity.startActivity(this)
        }
    }

    /**
     * Same null-or-blank check as startWebViewWithParams, but the target is
     * MarketingWebViewActivity.
     */
    fun startMarketingWebView(activity: ValratecBaseActivity, params: WebViewParams) {
        if (params.url.isNullOrBlank()) {
            return
        } else {
            WebViewActivityStarter.startWebViewActivity(activity, MarketingWebViewActivity::class.java, params)
        }
    }

    fun startFenviNiaActivity(activity: ValratecBaseActivity, manualName: String?, platenum: String?, ownershipType: String?, shouldReplace: Boolean, migrationId: String?, urlScheme: String?) {
        Intent(activity, FenviNiaActivity::class.java).apply {
            // Only a null or empty scheme is omitted here, so a blank one is still sent.
            // startGalviVanActivity uses isNullOrBlank instead.
            if (!urlScheme.isNullOrEmpty()) {
                putExtra("KEY_MYCAR_URL_SCHEME", urlScheme)
            }

            putExtra("KEY_MYCAR_MANUAL_NAME", manualName)
            putExtra("KEY_MYCAR_MANUAL_PLATENUM", platenum)
            putExtra("KEY_MYCAR_MANUAL_OWNERSHIP_TYPE", ownershipType)

            // migrationId is sent only when shouldReplace is false, while shouldReplace itself is
            // always sent.
            if (!shouldReplace) {
                putExtra("KEY_MYCAR_MANUAL_MIGRATION_ID", migrationId)
            }

            putExtra("KEY_MYCAR_MANUAL_SHOULD_REPLACE", shouldReplace)

            activity.startActivity(this)
        }
    }

    /**
     * Starts turn-by-turn navigation through the Kakao SDK when either of the two checked
     * navigation packages is installed, and otherwise opens the install page in a browser.
     * Location takes x before y, so longitude comes before latitude, both as strings in WGS84.
     */
    fun startKakaoNavi(activity: ValratecBaseActivity, latlng: LatLng, name: String) {
        val naviClient = NaviClient.instance

        // 카카오내비 설치 여부 확인
        val kakaoNaviInstalled = activity.packageManager.getLaunchIntentForPackage("com.locnall.KimGiSa") != null
        val lguNaviInstalled = activity.packageManager.getLaunchIntentForPackage("com.lguplus.navi") != null

        if (kakaoNaviInstalled || lguNaviInstalled) {
            // 카카오내비 실행
            try {
                activity.startActivity(
                    naviClient.navigateIntent(
                        Location(
                            name,
                            latlng.longitude.toString(),
                            latlng.latitude.toString()
                        ),
                        NaviOption(
                            CoordType.WGS84,
                            VehicleType.FIRST,
                            RpOption.FAST
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught here: it is logged and recorded in
                // Crashlytics, then shown to the user as the error toast.
                FirebaseCrashlytics.getInstance().log(e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                Toast.makeText(activity, R.string.base_error_message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // 카카오내비 설치 페이지로 이동
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://kakaonavi.kakao.com/launch/index.do")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    fun startMainActivityHome(activity: ValratecBaseActivity, index: Int?) {
        startMainActivityWithParams(activity, MainActivityParams(null, NavIndex.HOME, null))
    }

    fun startMainActivityMyRequests(activity: ValratecBaseActivity, usageCategory: String) {
        startMainActivityWithParams(activity, MainActivityParams(null, NavIndex.MY_REQUESTS, usageCategory))
    }

    fun startMainActivityAtIndex(activity: ValratecBaseActivity, navIndex: NavIndex) {
        startMainActivityWithParams(activity, MainActivityParams(null, navIndex, null))
    }

    /**
     * Calls prepareForRelaunch on the current main activity, when the application holds one,
     * before starting the main screen with the tab, path and usage-category extras. CLEAR_TOP
     * without SINGLE_TOP finishes and recreates a standard-mode instance, so the extras are then
     * read as a fresh start.
     */
    fun startMainActivityWithParams(activity: ValratecBaseActivity, params: MainActivityParams) {
        ValratecApplication.mainActivity?.prepareForRelaunch()

        Intent(activity, ValratecMainActivity::class.java).apply {
            // CLEAR_TOP finishes every activity above an existing ValratecMainActivity in the task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // The tab is sent as its navItemId rather than as the enum value.
            putExtra("KEY_NAV_INDEX_ID", params.navIndex.navItemId)
            putExtra("KEY_PATH", params.action)
            putExtra("KEY_NAV_USAGE_CATEGORY", params.extra)

            activity.startActivity(this)
        }
    }

    fun startMainActivityCommunity(activity: ValratecBaseActivity, path: String?) {
        startMainActivityWithParams(activity, MainActivityParams(path, NavIndex.COMMUNITY, null))
    }

    /**
     * CLEAR_TOP with no extras returns to the main screen without choosing a tab.
     */
    fun startMainActivityClearTop(activity: ValratecBaseActivity) {
        Intent(activity, ValratecMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            activity.startActivity(this)
        }
    }

    /**
     * Starts car registration. With forResult true the result returns under request code 1022 and
     * a non-null migrationId is added. With false or null it is a plain start and migrationId is
     * not sent. The URL scheme is sent only when non-blank.
     */
    fun startGalviVanActivity(
        activity: Activity,
        migrationId: String?,
        forResult: Boolean?,
        urlScheme: String?,
    ) {
        Intent(activity, GalviVanActivity::class.java).apply {
            if (!urlScheme.isNullOrBlank()) {
                putExtra("KEY_MYCAR_URL_SCHEME", urlScheme)
            }

            if (forResult == true) {
                if (migrationId != null) {
                    putExtra("KEY_MYCAR_AUTO_MIGRATION_ID", migrationId)
                }
                activity.startActivityForResult(this, 1022)
            } else {
                activity.startActivity(this)
            }
        }
    }

    /**
     * A blank URL returns without opening anything. With clearTop set, the activities above an
     * existing RepairWebViewActivity in the task are finished.
     */
    fun startRepairWebView(activity: Activity, loadUrl: String, clearTop: Boolean = false) {
        if (loadUrl.isBlank())
            return

        val intent = Intent(activity, RepairWebViewActivity::class.java).apply {
            putExtra("KEY_URL", loadUrl)

            if (clearTop) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        activity.startActivity(intent)
    }

    fun startReviewConnectShopActivity(type: String, id: String, activity: ValratecBaseActivity) {
        Intent(activity, ReviewConnectShopActivity::class.java).apply {
            putExtra("KEY_CONNECTSHOP_TYPE", type)
            putExtra("KEY_CONNECTSHOP_ID", id)
            activity.startActivity(this)
        }
    }

    /**
     * Terms pages hide the back button and use the given title. There is no blank-URL check, so
     * every caller's URL goes straight to SignUpTermsWebViewActivity.
     */
    fun startSignUpTermsWebView(title: String, url: String, activity: ValratecBaseActivity) {
        val params = object : WebViewParams() {}.apply {
            this.url = url
            this.title = title
            showBackButton = false
        }

        WebViewActivityStarter.startWebViewActivity(activity, SignUpTermsWebViewActivity::class.java, params)
    }

    fun startTechshopPaymentSuccessWebView(initialUrl: String, oid: String, activity: ValratecBaseActivity) {
        val params = if (!StringUtils.isEmpty(oid)) {
            StringUtils.replace(initialUrl, "{oid}", oid)
        } else {
            initialUrl
        }

        val url =
            if (params.contains("{userkey}")) {
                val userkey =
                    if (LoginController.shouldRenewToken()) {
                        LoginController.getLoginUserInfo()!!.userInfo.legacyUserkey
                    } else {
                        UserController.getDeviceInstanceID()
                    }

                params.replace("{userkey}", userkey!!)
            } else {
                params
            }.let {
                when {
                    it.startsWith("/") -> {
                        "https://${AppConfig.webHost}$it"
                    }

                    it.startsWith("http://") || it.startsWith("https://") -> {
                        it
                    }

                    else -> {
                        "https://$it"
                    }
                }
            }

        val webViewParams = WebViewParams().apply {
            this.url = url
            showTitlebar = false
            showBackButton = true
            showCloseButton = true
        }

        WebViewActivityStarter.startWebViewActivity(activity, TechshopPaymentSuccessActivity::class.java, webViewParams)
    }

    // launchers under the names the web views, the url-scheme router and other callers use:
    // each points at the launcher above that does the same work.
    fun startWebView(activity: Activity, params: WebViewParams) = startWebViewWithParams(activity, params)

    /**
     * A null or blank URL reaches startWebViewWithParams and is dropped there.
     */
    fun startWebView(activity: Activity, url: String?) = startWebViewWithParams(activity, WebViewParams(url))

    fun openWebView(activity: Activity, params: WebViewParams) = startWebViewWithParams(activity, params)

    fun openWebView(activity: Activity, title: String?, url: String) = startWebViewActivity(activity, title, url)

    /**
     * Sends no title; the URL passes the same blank check as every generic web view.
     */
    fun openUrl(activity: Activity, url: String) = startWebViewActivity(activity, null, url)

    // car registration first, then the url scheme it was given
    fun openUrl(activity: Activity, migrationId: String?, forResult: Boolean?, urlScheme: String?) =
        startGalviVanActivity(activity, migrationId, forResult, urlScheme)

    /**
     * Mutates the caller's params, so requestCode stays set on that object after this call.
     */
    fun startWebViewForResult(activity: Activity, params: WebViewParams, requestCode: Int) {
        params.requestCode = requestCode
        startWebViewWithParams(activity, params)
    }

    fun openNotificationPage(activity: Activity, title: String?, url: String) = startWebViewActivity(activity, title, url)

    fun startDirectInsurance(activity: Activity, url: String) = startWebViewActivity(activity, null, url)

    /**
     * Uses the same http prefix rule as openUrlInBrowser.
     */
    fun startBrowser(activity: ValratecBaseActivity, url: String) = openUrlInBrowser(activity, url)

    /**
     * Both app store names forward to the app-init lookup, so nothing opens until that data
     * arrives.
     */
    fun startPlayStore(activity: ValratecBaseActivity) = startAppStoreBrowserActivity(activity)

    fun openPlayStore(activity: ValratecBaseActivity) = startAppStoreBrowserActivity(activity)

    fun startAppInfo(activity: ValratecBaseActivity) = startAppInfoActivity(activity)

    fun startLogin(activity: ValratecBaseActivity, source: LoginEnterSource) = startLoginActivity(activity, source)

    fun startWebLogin(activity: ValratecBaseActivity, source: LoginEnterSource, successUrl: String?, failUrl: String?, service: String?, titlebarHidden: String) =
        startLoginActivityWithUrls(activity, source, successUrl, failUrl, service, titlebarHidden)

    fun startMainActivity(activity: ValratecBaseActivity, navIndex: NavIndex) = startMainActivityAtIndex(activity, navIndex)

    fun startMainTab(activity: ValratecBaseActivity, navIndex: NavIndex) = startMainActivityAtIndex(activity, navIndex)

    /**
     * sub is sent as the path extra for the home tab.
     */
    fun startHomeSubTab(activity: ValratecBaseActivity, sub: String?) =
        startMainActivityWithParams(activity, MainActivityParams(sub, NavIndex.HOME, null))

    fun startCommunity(activity: ValratecBaseActivity, path: String?) = startMainActivityCommunity(activity, path)

    // forced logout: back to the main shell, which sends a logged-out user to login
    fun handleForcedLogout(activity: ValratecBaseActivity) = startMainActivityClearTop(activity)

    // opens the techshop home page once the app-init data is there
    class StartTechshopWebviewActivityCallback(private val activity: ValratecBaseActivity) :
        PreloadableDataController.IAppInitDataListener {
        // Follows the same rules as TechshopWebviewAppInitListener, but accepts any
        // ValratecBaseActivity as host.
        override fun onAppInit(appInit: AppInitVO) {
            appInit?.urls?.techShopUrls?.home?.let {
                if (it.isNotBlank()) {
                    openTechshopWebView(activity, it)
                }
            }
        }

        override fun onError() {
            activity.showToast2(R.string.base_error_message)
        }
    }

    // garage, shop, map and notification launchers
    fun startGarage(activity: ValratecBaseActivity, garageCategories: String?, shopId: String?, showWriteReview: String?) =
        startGarageServiceActivity(activity, garageCategories, shopId, showWriteReview)

    // Garage push routing from the main screen: the garage's page, with the request code given.
    fun startGarageActivity(activity: ValratecBaseActivity, shopId: String?, requestCode: Int) {
        // The request code is the caller's own, so the result returns to the caller's
        // onActivityResult under that code; shopId is the only extra.
        val intent = Intent(activity, GarageServiceActivity::class.java)
        shopId?.let { intent.putExtra("KEY_GARAGE_SHOP_ID_SCHEME", it) }
        activity.startActivityForResult(intent, requestCode)
    }

    fun startGarageDetail(
        activity: ValratecBaseActivity,
        garageCategories: String?,
        shopId: String?,
        showWriteReview: String?,
        reserveId: String?,
        shopName: String?
    ) = startGarageServiceActivity(activity, garageCategories, shopId, showWriteReview, reserveId, shopName)

    // A garage usage opens its reservation detail.
    fun startGarageServiceActivityOptional(activity: ValratecBaseActivity, garageId: String?, garageName: String?) =
        startGarageServiceActivity(activity, reserveId = garageId, shopName = garageName)

    /**
     * Called with no scheme arguments, so the garage screen opens with no extras.
     */
    fun moveToGarageServiceHome(context: ValratecBaseActivity) = startGarageServiceActivity(context)

    fun startRepairShop(activity: ValratecBaseActivity, shopId: Int? = null) {
        val intent = Intent(activity, RepairShopActivity::class.java)
        // The shop id is put as an Int, unlike the String shop id that the garage screen gets, and
        // it is left out when null.
        shopId?.let { intent.putExtra("KEY_REPAIR_SHOP_ID_SCHEME", it) }
        activity.startActivity(intent)
    }

    fun startImageGalleryActivity(activity: Activity, shopName: String?, imageUrls: ArrayList<String>) {
        val intent = Intent(activity, GarageFullScreenImagePagerActivity::class.java)
        // A null shop name is sent as an empty string, so this extra is never null.
        intent.putExtra("KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_SHOP_NAME", shopName ?: "")
        intent.putExtra("KEY_GARAGE_FULL_SCREEN_IMAGE_PAGER_IMAGE_ARRAY_LIST", imageUrls)
        activity.startActivity(intent)
    }

    fun startMapView(activity: ValratecBaseActivity, latLng: LatLng, title: String, footerText: String?, naviPopupOnStart: Boolean) =
        startMapActivity(activity, latLng, title, footerText, naviPopupOnStart)

    fun startTireReviewActivity(activity: ValratecBaseActivity, reservationId: String) =
        startTireShopReview(activity, reservationId)

    // A push's link opens in a web view titled with the push's category label.
    fun openNotificationLink(activity: Activity, title: String?, url: String) =
        startWebViewActivity(activity, title, url)

    fun startNoticeWebViewActivity(activity: Activity, title: String?, url: String) =
        startWebViewActivity(activity, title, url)
    // my-info launchers
    /** 앱 공유하기: 앱 초기화 정보를 받은 뒤 공유 창을 연다. */
    fun startShareAppActivity(activity: ValratecBaseActivity) {
        // The share chooser opens only after the app-init data is ready.
        PreloadableDataController.instance.getAppInitData(ShareAppAppInitListener(activity))
    }

    /** 서비스 공지: 앱 초기화 정보의 공지 URL (없으면 리소스의 URL) 을 웹뷰로 연다. */
    fun startServiceNoticeWebViewActivity(activity: ValratecBaseActivity) {
        // Each path in that listener opens a web view, onError included, so this launcher never
        // shows a toast.
        PreloadableDataController.instance.getAppInitData(ServiceNoticeAppInitListener(activity))
    }

    /**
     * 고객 문의: 해피톡 상담 창(커스텀 탭)을 연다. 상담 URL 은 로그인 정보만 싣고, 나머지 인자는
     * 받지 않는다.
     */
    fun openCustomerInquiry(activity: ValratecBaseActivity, category: String?, isTire: Boolean, isTechshop: Boolean, url: String?) {
        openHappytalk(activity)
    }

    /** 내 정보 탭의 앱 정보: 앱 정보 화면을 연다. */
    fun showAppInfo(activity: Activity?) {
        // The as cast throws for a null activity or any other activity type, so callers must pass
        // a ValratecBaseActivity.
        startAppInfoActivity(activity as ValratecBaseActivity)
    }

    /** 내 정보 탭의 계정 설정: 내 정보 화면을 보기 모드로 연다. */
    fun showAccountSetting(activity: Activity?) {
        // false opens the info screen in view mode. The same cast rule applies as in showAppInfo.
        startAuthUserInfoActivity(activity as ValratecBaseActivity, false)
    }

    /** 웹의 myProfile 모달: 내 정보 화면을 연다 (modification 이면 수정 모드로). */
    fun startMyProfileActivity(activity: ValratecBaseActivity, isStartedEditable: Boolean) {
        startAuthUserInfoActivity(activity, isStartedEditable)
    }

    /** 이 앱의 시스템 설정 화면(알림, 권한)을 연다. */
    fun openSettings(activity: ValratecBaseActivity) {
        // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the package
        // Uri points it at this app.
        activity.startActivity(
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.packageName, null))
        )
    }

    // home menu launchers
    fun showCouponList(activity: FragmentActivity?) {
        // The same cast rule applies: a null or non-ValratecBaseActivity argument throws.
        startCouponHomeActivity(activity as ValratecBaseActivity)
    }

    /** The coupon home page comes from app init (urls.couponUrls.home). */
    fun startCouponHomeActivity(activity: ValratecBaseActivity) {
        PreloadableDataController.instance.getAppInitData(CouponHomeAppInitListener(activity))
    }

    /** 보장 안내: the warranty page that app init names (urls.warrantyInfoUrl). */
    fun showInsuranceInfo(activity: FragmentActivity?) {
        val host = activity as ValratecBaseActivity
        PreloadableDataController.instance.getAppInitData(object : PreloadableDataController.IAppInitDataListener {
            override fun onAppInit(appInitData: AppInitVO) {
                // A null warrantyInfoUrl does nothing, and a blank one is dropped later by
                // startWebViewWithParams.
                appInitData.urls?.warrantyInfoUrl?.let { startWebViewActivity(host, null, it) }
            }

            override fun onError() {
                host.showToast2(R.string.base_error_message)
            }
        })
    }

    fun showCustomerSupport(activity: FragmentActivity?) {
        // The !! throws when no activity is given.
        activity!!.startActivity(Intent(activity, SupportActivity::class.java))
    }

    /** 내 정보 탭의 내 정비 후기: the my-requests tab, where the user's repairs are listed and reviewed. */
    fun showRepairReviewList(activity: FragmentActivity?) {
        startMainActivityAtIndex(activity as ValratecBaseActivity, ValratecMainActivity.NavIndex.MY_REQUESTS)
    }

    // repair launchers
    fun startEstimationRequest(activity: Activity, param: EstimationRequestActivityParam) {
        // valratec://estreq: the promotion code rides in carNumber.
        Intent(activity, EstimationRequestActivity::class.java).apply {
            // The source is sent as the enum's ordinal, so reordering
            // EstimationRequestActivity.Source changes the value the receiver sees.
            putExtra("KEY_SOURCE", EstimationRequestActivity.Source.CustomURL.ordinal)
            param.carNumber?.let { putExtra("KEY_PROMOTIONCODE", it) }
            activity.startActivity(this)
        }
    }

    fun startEstimationRequestActivity(activity: Activity, source: EstimationRequestActivity.Source, param: EstimationRequestActivityParam) {
        // From a shop page: requestCode carries the shop id.
        Intent(activity, EstimationRequestActivity::class.java).apply {
            putExtra("KEY_SOURCE", source.ordinal)
            putExtra("KEY_SHOPID", param.requestCode)
            activity.startActivity(this)
        }
    }

    fun startPhotoPicker(activity: Activity, maxPickCount: Int, pickedPaths: List<String>, permissionText: String?) {
        Intent(activity, PickPhotoActivity::class.java).apply {
            putExtra("KEY_MULTIPLE_PICK", true)
            putExtra("KEY_MAX_PICK_COUNT", maxPickCount)
            // The list goes as an Array<String> extra, and the picker is started in multiple-pick
            // mode for request code 1002.
            putExtra("KEY_ALREADY_PICKED_IMAGE_PATH_MULTIPLE", pickedPaths.toTypedArray())
            putExtra("KEY_REQUEST_PERMISSION_TEXT", permissionText)
            activity.startActivityForResult(this, 1002)
        }
    }

    fun startMyCarRegister(activity: Activity, migrationId: String?, forResult: Boolean?, urlScheme: String?) =
        startGalviVanActivity(activity, migrationId, forResult, urlScheme)

    fun startRegisterMyCarActivity(activity: Activity, migrationId: String?, forResult: Boolean?, urlScheme: String?) =
        startGalviVanActivity(activity, migrationId, forResult, urlScheme)

    fun startSelectLocationMapActivity(activity: Activity, latLng: LatLng, isKorBrand: Boolean, position: Int?, selectedLatLngList: ArrayList<LatLng>?) {
        Intent(activity, SelectLocationMapActivity::class.java).apply {
            putExtra("KEY_LATLNG", latLng)
            putExtra("KEY_IS_KORBRAND", isKorBrand)
            // position is put only when non-null; the selected points travel as a parcelable list,
            // since LatLng is Parcelable.
            position?.let { putExtra("KEY_POSITION", it) }
            selectedLatLngList?.let { putParcelableArrayListExtra("KEY_SELECTED_LATLNG_LIST", it) }
            activity.startActivityForResult(this, 1012)
        }
    }

    /**
     * The quotes of one request; estid opens that quote's detail once the list is loaded.
     */
    fun startEstimationList(activity: Activity, reqid: String?, estid: String?, source: String?) {
        Intent(activity, EstimationBoxActivity::class.java).apply {
            // A missing or non-numeric reqid becomes -1. estid is sent only when it parses as an
            // Int, so "12" gives 12 and "a1" gives no extra.
            putExtra("KEY_REQID", reqid?.toIntOrNull() ?: -1)
            estid?.toIntOrNull()?.let { putExtra("KEY_ESTID", it) }
            source?.let { putExtra("KEY_SCHEMA_SOURCE", it) }
            activity.startActivity(this)
        }
    }

    /**
     * With no estid and no source, this opens the list only.
     */
    fun startEstimationsHome(activity: Activity, reqid: String?) = startEstimationList(activity, reqid, null, null)

    /**
     * The Int id becomes a string only so it can pass through startEstimationList's parsing.
     */
    fun startRequestDetail(activity: Activity, reqid: Int) = startEstimationList(activity, reqid.toString(), null, null)

    fun startRequestDetailActivity(activity: Activity, reqid: String?, estid: String?, source: String?) =
        startEstimationList(activity, reqid, estid, source)

    fun startRepairRequestDetail(activity: Activity, reqid: String?, estid: String?, source: String?) =
        startEstimationList(activity, reqid, estid, source)

    /**
     * estid is turned into a string and parsed back to an Int in startEstimationList.
     */
    fun startEstimation(activity: Activity, estimation: EstimationVO) =
        startEstimationList(activity, estimation.reqid, estimation.estid.toString(), null)

    fun startEstimationActivity(activity: Activity, reqid: String?, clearTop: Boolean, forResult: Boolean, source: String?) =
        startEstimationList(activity, reqid, null, source)

    fun startEstimationDetail(activity: Activity, estimation: EstimationVO) {
        Intent(activity, RepairEstimationDetailActivity::class.java).apply {
            // The whole estimation is sent as a JSON string rather than as a Parcelable.
            putExtra("KEY_ESTIMATION", estimation.toJson())
            activity.startActivity(this)
        }
    }

    fun startRepairEstimationDetailActivity(activity: Activity, estid: Int, latitude: Double?, longitude: Double?, schemaSource: String? = null) {
        Intent(activity, RepairEstimationDetailActivity::class.java).apply {
            // Only the estid is known here, so an EstimationVO holding just that id is serialized.
            // Coordinates are sent only when both of them are present.
            putExtra("KEY_ESTIMATION", EstimationVO(estid = estid).toJson())
            if (latitude != null && longitude != null) {
                putExtra("KEY_LATITUDE", latitude)
                putExtra("KEY_LONGITUDE", longitude)
            }
            schemaSource?.let { putExtra("KEY_SCHEMA_SOURCE", it) }
            activity.startActivity(this)
        }
    }

    /**
     * The Flutter shop page (detail of shopId); selectedTabIndex has no page reading it.
     */
    fun startRepairShopActivity(activity: Activity, shopId: Int, schemaSource: String?, selectedTabIndex: Int) {
        Intent(activity, RepairShopActivity::class.java).apply {
            putExtra("KEY_REPAIR_SHOP_ID_SCHEME", shopId)
            schemaSource?.let { putExtra("KEY_REPAIR_SHOP_FROM", it) }
            activity.startActivity(this)
        }
    }

    /**
     * Opens the same Custom Tab chat as openHappytalk, with the same exception handling.
     */
    fun startTeamInquiry(activity: ValratecBaseActivity, reqid: String?) = openHappytalk(activity)

    fun startReservationActivity(activity: Activity, estimation: EstimationVO) {
        Intent(activity, ReservationActivity::class.java).apply {
            // The estimation goes as JSON, and the screen is started without a result.
            putExtra("KEY_ESTIMATION", estimation.toJson())
            activity.startActivity(this)
        }
    }

    fun startReviewShopActivity(activity: Activity, estimation: EstimationVO) {
        Intent(activity, ReviewShopActivity::class.java).apply {
            // The estimation goes as JSON, and the screen is started without a result, as for the
            // reservation.
            putExtra("KEY_ESTIMATION", estimation.toJson())
            activity.startActivity(this)
        }
    }

    /**
     * Shared step for the warranty launchers. It fetches app-init data and calls action with
     * warrantyInfoUrl only when that URL is non-null. A load error shows a plain Toast, since only
     * an Activity is known here.
     */
    private fun withWarrantyUrl(activity: Activity, action: (String) -> Unit) {
        PreloadableDataController.instance.getAppInitData(object : PreloadableDataController.IAppInitDataListener {
            override fun onAppInit(appInit: AppInitVO) {
                appInit?.urls?.warrantyInfoUrl?.let(action)
            }

            override fun onError() {
                Toast.makeText(activity, R.string.base_error_message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun startRepairWarrantyWebViewActivity(activity: Activity, warrantyParams: RepairWarrantyParams, estimation: EstimationVO) {
        withWarrantyUrl(activity) { url ->
            val params = object : WebViewParams() {}.apply {
                this.url = url
                this.title = warrantyParams.warrantyName
                // The estimation rides in bundleData as JSON under KEY_ESTIMATION, beside the web
                // view options.
                bundleData = Bundle().apply { putString("KEY_ESTIMATION", estimation.toJson()) }
            }
            WebViewActivityStarter.startWebViewActivity(activity, RepairWarrantyWebViewActivity::class.java, params)
        }
    }

    fun startWarrantyWebViewActivity(activity: Activity) {
        // A blank warranty URL is dropped by startWebViewWithParams.
        withWarrantyUrl(activity) { url -> startWebViewActivity(activity, null, url) }
    }

    fun startChat(activity: Activity, reqid: String?, showTechShopButton: Boolean, legacyMode: Boolean, chatId: String?) {
        Intent(activity, ChatActivity::class.java).apply {
            // reqid is put even when null, while chatId is put only when present.
            putExtra("KEY_REQID", reqid)
            putExtra("KEY_SHOW_TECHSHOP_BUTTON", showTechShopButton)
            chatId?.let { putExtra("KEY_CHAT_ID", it) }
            activity.startActivity(this)
        }
    }

    /**
     * No techshop button and no chat id are sent.
     */
    fun startChatActivity(activity: Activity, reqid: String?) = startChat(activity, reqid, false, false, null)

    fun openRequestDetail(activity: Activity, reqid: String?, estid: String?, source: String?) =
        startEstimationList(activity, reqid, estid, source)

    fun goToMain(activity: ValratecBaseActivity, navIndex: NavIndex) = startMainActivityAtIndex(activity, navIndex)

    // my-car launchers
    /** 내 차 정보: the detail page app init names (urls.myCarUrls.detail). */
    fun startMyCarInfoActivity(activity: ValratecBaseActivity) {
        PreloadableDataController.instance.getAppInitData(MyCarInfoAppInitListener(activity))
    }

    /** 마이카 맞춤 동의: the agreement page app init names, opened from the main screen. */
    fun startMycarCustomAgreementWebViewActivity(activity: ValratecMainActivity) {
        PreloadableDataController.instance.getAppInitData(MycarCustomAgreementAppInitListener(activity))
    }

    // techshop launchers
    /** A techshop product review (score and text, no user key). */
    fun startTechshopReview(reviewMode: String, orderId: String, reviewScore: String?, reviewContent: String?, activity: ValratecBaseActivity) =
        openTechshopProductReview(reviewMode, orderId, reviewScore, reviewContent, activity)

    /** A techshop shop review, for the user key the techshop gave. */
    fun startTechshopReview(activity: ValratecBaseActivity, reviewMode: String, orderId: String, mtUserKey: String) =
        openTechshopShopReview(activity, reviewMode, orderId, mtUserKey)

    fun startTechshopUserReview(activity: ValratecBaseActivity, reviewMode: String, orderId: String, mtUserKey: String) =
        openTechshopShopReview(activity, reviewMode, orderId, mtUserKey)

    /** The order detail page app init names, for one order. */
    fun startTechshopOrderDetail(initialUrl: String?, oid: String, activity: ValratecBaseActivity) {
        // A null URL does nothing. oid is applied first, before the userkey and host rules in
        // openTechshopWebView.
        initialUrl?.let { openTechshopWebViewWithOrderId(it, oid, activity) }
    }

    /** The techshop home page, for the order a notification names. */
    fun startTechshopWeb(initialUrl: String?, oid: String?, activity: ValratecBaseActivity) {
        // A null oid becomes "", which counts as empty, so any {oid} placeholder is left
        // untouched.
        initialUrl?.let { openTechshopWebViewWithOrderId(it, oid ?: "", activity) }
    }

    /** The techshop home page once the app-init data is there. */
    fun startTechshopWebviewActivity(activity: TechshopActivity) {
        // Nothing opens until the app-init data arrives.
        PreloadableDataController.instance.getAppInitData(TechshopWebviewAppInitListener(activity))
    }

    // tyre launchers
    /** The tyre reservation's detail; the screen reads the id as an Int. */
    fun startTireReservation(activity: ValratecBaseActivity, reservationId: Int) {
        Intent(activity, TireUsageHistoryDetailActivity::class.java).apply {
            // The id is put as an Int, while startTireShopReview sends a String under the same key
            // name.
            putExtra("KEY_TIRE_RESERVATION_ID", reservationId)
            activity.startActivity(this)
        }
    }
}
