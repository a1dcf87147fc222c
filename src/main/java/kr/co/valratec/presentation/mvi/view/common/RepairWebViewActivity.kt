/*
 * Hosts the repair web pages in a WebView and serves the page's requests through a JavaScript
 * bridge. The page posts JSON messages to receiveMessage, which keeps the latest one as
 * pendingPayload and hands it to a message handler. Permission launchers and location listeners
 * later read that payload and answer the page through sendToWeb. A second path finds the device
 * position, turns it into a location code and loads the shop list URL with that code in place. The
 * access token is copied into a cookie for the app's host before the first load, on restart and
 * after a login navigation event.
 */
package kr.co.valratec.presentation.mvi.view.common

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.valratec.R
import kr.co.valratec.activity.authentication.LoginViewModel
import kr.co.valratec.activity.common.web.ValratecWebViewClient
import kr.co.valratec.activity.common.web.ValratecWebViewClient.Companion.isAppHost
import kr.co.valratec.activity.common.web.WebViewInitializer
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.controller.LocationController
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.databinding.ActivityRepairWebviewBinding
import kr.co.valratec.domain.model.LocationModel
import kr.co.valratec.domain.usecase.LocationUseCase
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.RepairWebViewData

@AndroidEntryPoint
class RepairWebViewActivity :
    Hilt_RepairWebViewActivity(),
    RepairWebViewJsInterface {

    internal val viewModel: LoginViewModel by viewModels()

    /**
     * Delivers the file chooser result to the page's pending callback; parseResult gives null when
     * the chooser was cancelled.
     */
    internal val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        )
        // Cleared so the callback is answered only once; the next chooser request sets a new one.
        filePathCallback = null
    }
    /**
     * The grant results are ignored and the position is requested either way. A failed lookup
     * reaches navigateToShopList as null, which then uses the fallback code.
     */
    internal val permissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        getLocationInfo { latLng -> navigateToShopList(latLng) }
    }
    internal val activityInquiryLocationPermissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        pendingPayload?.let { jsPayload ->
            val permission = if (result.values.any { it }) RepairWebViewEnum.LocationPermission.APPROVED
            else RepairWebViewEnum.LocationPermission.DENIED
            // The location starts as null, and the listener fills it in only if a position
            // arrives.
            getLocation(InquiryLocationListener(RepairWebViewData.LocationPayload(permission, null), jsPayload, this))
        }
    }

    lateinit var binding: ActivityRepairWebviewBinding
    internal lateinit var loadUrl: String
    /**
     * Latest message from the page. It is set before its handler runs and reset to null by
     * InquiryLocationListener once it is answered.
     */
    internal var pendingPayload: RepairWebViewData.JSInterfacePayload? = null
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null

    @Inject
    lateinit var locationUseCase: LocationUseCase

    // MARK: - BaseActivity Lifecycle

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityRepairWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadUrl = intent.getStringExtra("KEY_URL") ?: ""

        WebViewInitializer.initialize(binding.repairWebView)
        // The page reaches this activity's @JavascriptInterface methods under the name
        // ValratecAndroid.
        binding.repairWebView.addJavascriptInterface(this, "ValratecAndroid")

        binding.repairWebView.webViewClient = ValratecWebViewClient().apply {
            urlHandler = RepairWebViewUrlHandler(this@RepairWebViewActivity)
            pageFinishedListener = object : ValratecWebViewClient.IPageFinishedListener {
                override fun onPageLoaded(view: WebView, url: String) {}
            }
        }

        binding.repairWebView.webChromeClient = RepairWebViewChromeHandler(this)

        // The cookie is set before the first load, so that request already carries the token.
        syncAuthCookie()
        binding.repairWebView.loadUrl(loadUrl)
        ValratecLog.logVerbose("RepairWebViewActivity Open URL: $loadUrl")

        onBackPressedDispatcher.addCallback(
            this,
            RepairWebViewBackPressedCallback(this)
        )
    }

    override fun onPause() {
        binding.repairWebView.onPause()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        syncAuthCookie()
        // Reloads only when the web view was hidden; a visible page keeps its state, though the
        // cookie is refreshed either way.
        if (binding.repairWebView.visibility == View.GONE) {
            binding.repairWebView.reload()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.repairWebView.onResume()
    }

    // MARK: - Observers

    override fun loadInitialData() {
        // Each collector runs in its own coroutine because collect suspends until its flow ends.
        lifecycleScope.launch {
            observeViewModelState(
                render = {},
                onEvent = {}
            )
        }
        lifecycleScope.launch {
            viewModel.uiEvent.collect { event: LoginViewModel.UiEvent ->
                if (event is LoginViewModel.UiEvent.ShowToast) {
                    Toast.makeText(this@RepairWebViewActivity, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        lifecycleScope.launch {
            // After a login the cookie is updated first, and then the page reloads so its requests
            // carry the new token.
            viewModel.navigation.collect { event: LoginViewModel.NavigationEvent ->
                if (event is LoginViewModel.NavigationEvent.ToMain) {
                    syncAuthCookie()
                    binding.repairWebView.reload()
                }
            }
        }
    }

    // MARK: - JS Interface

    @JavascriptInterface
    override fun receiveMessage(jSInterfacePayload: String) {
        ValratecLog.logVerbose("RepairWebViewActivity receiveMessage: $jSInterfacePayload")
        // The JSON is parsed on the bridge thread that calls this method. Work that touches the
        // web view moves to the main thread, since a WebView may only be used there.
        val payload = Gson().fromJson(jSInterfacePayload, RepairWebViewData.JSInterfacePayload::class.java)
        CoroutineScope(Dispatchers.Main).launch {
            // Messages are dropped unless the page currently shown is on the app's host.
            if (!isAppHost(binding.repairWebView.url)) return@launch
            pendingPayload = payload
            RepairWebViewMessageHandler(payload, this@RepairWebViewActivity).run()
        }
    }

    // MARK: - Location Helpers

    internal fun getLocation(listener: LocationController.OnGetLatLngOneTimeListener) {
        // The wrapper stops updates before passing the result on; assigning the listener replaces
        // any earlier one.
        LocationController.oneTimeListener = GetLocationListener(listener)
        LocationController.requestLocation()
    }

    internal fun getLocationInfo(action: (LatLng?) -> Unit) {
        // Works like getLocation, but the result goes to a plain callback, with null for a
        // failure.
        LocationController.oneTimeListener = GetLocationInfoListener(action)
        LocationController.requestLocation()
    }

    internal suspend fun getShopListUrlAsync(): String? {
        // Suspends until the app-init data arrives. Both callbacks resume the coroutine, onError
        // with null, so the caller sees null for a failed or missing shop list URL.
        return suspendCoroutine { continuation ->
            PreloadableDataController.instance.getAppInit(object :
                PreloadableDataController.IAppInitDataListener {
                override fun onAppInit(appInitVO: AppInitVO) {
                    continuation.resume(appInitVO?.urls?.repairWebUrls?.shopList)
                }

                override fun onError() {
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Without a position the lookup cannot run, so it takes the fallback code as a failed lookup.
     */
    internal suspend fun getLocationCodeAsync(latLng: LatLng?): String = withContext(Dispatchers.IO) {
        val lat = latLng?.latitude
        val lng = latLng?.longitude
        if (lat == null || lng == null) return@withContext "1168000000"

        // Runs on the IO dispatcher; a success is read as a LocationCode and its code string is
        // returned.
        when (val result = locationUseCase.fetchLocationCode(lat, lng)) {
            is ValratecRenewalResultWrapper.Success -> {
                val locationCode = result.value as LocationModel.LocationCode
                locationCode.code
            }
            // Fallback location code when the lookup fails
            is ValratecRenewalResultWrapper.Failure -> "1168000000"
        }
    }

    /**
     * Loads the shop list for a position. For example, a URL "shops?area={legalAddressCode}" with
     * the code "X" becomes "shops?area=X", and a URL without the placeholder loads unchanged.
     */
    internal fun navigateToShopList(currentLatLng: LatLng?) {
        CoroutineScope(Dispatchers.Main).launch {
            // The URL fetch starts first and runs alongside the location code lookup; both results
            // are awaited before anything loads.
            val shopListUrlDeferred = async { getShopListUrlAsync() }
            val locationCode = getLocationCodeAsync(currentLatLng)
            val shopListWebUrl = shopListUrlDeferred.await()

            // A null or empty URL ends with a toast, and nothing is loaded.
            if (shopListWebUrl.isNullOrEmpty()) {
                showToast(resources.getString(R.string.alert_cant_get_url_from_webserver))
                return@launch
            }

            // The code fills the URL's {legalAddressCode} place, as in RepairWebViewShopListNavigator.
            loadUrlClearingHistory(shopListWebUrl.replace("{legalAddressCode}", locationCode))
        }
    }

    fun loadUrlClearingHistory(url: String) {
        binding.repairWebView.clearHistory()
        binding.repairWebView.loadUrl(url)
    }

    internal fun syncAuthCookie() {
        val cookieManager = CookieManager.getInstance()
        // Only URLs on the app's host get the token; with no logged-in user or no token, nothing
        // is set.
        if (!isAppHost(loadUrl)) return

        val token = LoginController.getLoginUserInfo()?.tokenInfo?.accessToken ?: return
        cookieManager.setCookie(loadUrl, "accessToken=$token")
        // flush writes the cookie to persistent storage right away instead of waiting.
        cookieManager.flush()
    }

    // MARK: - Companion

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Static so that listeners holding only a web view can answer the page. It posts to the
         * main thread because callers may run on other threads.
         */
        fun sendToWeb(targetWebView: WebView, payload: RepairWebViewData.JSInterfacePayload?) {
            CoroutineScope(Dispatchers.Main).launch {
                sendToWebPayload(payload, targetWebView)
            }
        }
    }

    // used by loadInitialData
    /** Hands the view model's loading state to render and each error message to onEvent while the calling scope lives. */
    private suspend fun observeViewModelState(render: (Boolean) -> Unit, onEvent: (String) -> Unit) {
        // coroutineScope returns only when both collectors end, so the caller stays suspended
        // while they run.
        coroutineScope {
            launch { viewModel.isLoading.collect { render(it) } }
            launch { viewModel.errorMessage.collect { if (it.isNotEmpty()) onEvent(it) } }
        }
    }
}
