package kr.co.valratec

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.android.volley.toolbox.Volley
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.navercorp.nid.NaverIdLoginSDK
import io.flutter.embedding.engine.FlutterEngineGroup
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.constant.ThirdPartyApp
import kr.co.valratec.controller.UserController
import kr.co.valratec.controller.analytics.GAController
import kr.co.valratec.controller.flutter.FlutterController
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.valratec_utils.config.AppConfig
import kr.co.valratec.valratec_utils.utils.PreferenceUtil

/**
 * The application. Hilt_ValratecApplication builds the singleton component and sets appContext
 * before onCreate runs here; onCreate then readies what the app's classes expect to be ready
 * (request queue, cookie store, controllers, Flutter engines, SDKs) and starts tracking
 * activities.
 */
class ValratecApplication : Hilt_ValratecApplication() {

    /** The app-wide cookie store, shared by Volley, OkHttp and CookieHelper. */
    val cookieStore: CookieStore
        get() = cookieManager.cookieStore

    override fun onCreate() {
        instance = this
        super.onCreate()

        // One cookie store for every HTTP stack: HttpURLConnection (Volley) reads the default
        // handler, the OkHttp clients wrap cookieManager in a JavaNetCookieJar.
        CookieHandler.setDefault(cookieManager)
        ValratecAPIClientCore.instance.requestQueue = Volley.newRequestQueue(this)

        UserController.application = this
        PreferenceUtil.application = this
        GAController.application = this
        FlutterController.engineGroup = FlutterEngineGroup(this)

        registerActivityLifecycleCallbacks(activityTracker)
        setUpSdks()
    }

    /**
     * Analytics and attribution SDKs. A run that points the app at its own server (AppConfig.HOST)
     * keeps them from sending anything to the vendors.
     */
    private fun setUpSdks() {
        val offline = AppConfig.HOST != null

        NaverIdLoginSDK.applicationContext = this

        Amplitude.getInstance()
            .initialize(this, "YOUR_AMPLITUDE_API_KEY")
            .enableForegroundTracking(this)
            .setOffline(offline)

        val appsFlyer = AppsFlyerLib.getInstance()
        if (offline) {
            appsFlyer.stop(true, this)
        } else {
            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, this)
            appsFlyer.start(this)
        }

        if (offline) {
            Braze.enableMockNetworkRequestsAndDropEventsMode()
        }
        Braze.configure(this, BrazeConfig.Builder().setApiKey("YOUR_BRAZE_API_KEY").build())
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    /**
     * Keeps the created activities in order (first = root, last = top) and whether the main
     * screen is alive. currentActivity/mainActivity are set by ValratecBaseActivity itself.
     */
    private val activityTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
            if (activity is ValratecMainActivity) isHomeAlive = true
        }

        override fun onActivityResumed(activity: Activity) {
            // The resumed activity is on top.
            if (activities.remove(activity)) activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
            if (activity is ValratecMainActivity) {
                isHomeAlive = activities.any { it is ValratecMainActivity }
            }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        lateinit var instance: ValratecApplication

        /** The application context; set by Hilt_ValratecApplication before onCreate. */
        @JvmField
        var appContext: Context? = null

        /** The resumed ValratecBaseActivity, null while none is resumed. */
        var currentActivity: ValratecBaseActivity? = null

        /** The last resumed main screen. */
        var mainActivity: ValratecMainActivity? = null

        var isForeground: Boolean = false

        /** True while a ValratecMainActivity exists (created and not yet destroyed). */
        var isHomeAlive: Boolean = false

        /** Set when a web page reports that the user's car changed. */
        var isMyCarUpdated: Boolean = false

        /** The repair request shown by the estimation box. */
        var currentReqId: Int = -1

        /** The open web view screens, in the order they were opened. */
        val webViewActivities: Lazy<MutableList<WebViewActivity>> = lazy { ArrayList() }

        /** Cookies of the app's HTTP calls (in memory; CookieHelper syncs them with the WebView). */
        val cookieManager: CookieManager = CookieManager(null, CookiePolicy.ACCEPT_ALL)

        private val activities = ArrayList<Activity>()

        /** The activity on top of the task (the last created or resumed one). */
        val topActivity: Activity?
            get() = activities.lastOrNull()

        /** The first activity of the task. */
        val rootActivity: Activity?
            get() = activities.firstOrNull()

        val isDebugMode: Boolean
            get() = (instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * An AppsFlyer deep link: its value is an app URL, kept to be opened like any saved
         * scheme URL once the main screen is up.
         */
        fun handleDeepLink(deepLinkValue: String, deepLink: DeepLink) {
            CustomUrlSchemeHandler.saveHandleUrlFromString(deepLinkValue)
        }

        // used by app/ui/MapActivityClickListener.kt (and DialogHelper): the navigation apps
        // offered for a route, labelled as NavigationAppChooser matches them.
        val thirdPartyApps: List<ThirdPartyApp> = listOf(
            ThirdPartyApp("com.skt.tmap.ku", "market://details?id=com.skt.tmap.ku", "티맵으로 길안내"),
            ThirdPartyApp("com.locnall.KimGiSa", "market://details?id=com.locnall.KimGiSa", "카카오내비로 길안내")
        )
    }
}
