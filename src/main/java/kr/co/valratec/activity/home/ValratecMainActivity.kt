/*
 * Runs the app's main tabbed screen. Four tab fragments share one container, and the bottom
 * navigation shows one and hides the rest. Their list order (home, community, my requests, my
 * info) is also the index every tab lookup uses. initLayout builds or reuses those fragments,
 * sends one-time retention events and starts a login check that ends in refresh, which makes every
 * tab reload and apply its data. Each onResume routes pending login or saved links, syncs the
 * shown tab with selectedNavId and pendingPath, checks the announcement once and refreshes if the
 * representative car changed. Push payloads, notification-center taps and activity results are
 * dispatched by type or request code to other screens or to refresh.
 */
package kr.co.valratec.activity.home

import kr.co.valratec.domain.usecase.AnnouncementUseCase
import javax.inject.Inject
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.LinkedTreeMap

import dagger.hilt.android.AndroidEntryPoint

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.launch

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.fragment.AnnouncementPopupFragment
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.home.fragment.BaseNavFragment
import kr.co.valratec.activity.home.fragment.CommunityNavFragment
import kr.co.valratec.activity.home.fragment.HomeNavMarketingAgreementFragment
import kr.co.valratec.activity.home.fragment.HomeV8MainFragment
import kr.co.valratec.activity.home.fragment.MyInfoNavFragment
import kr.co.valratec.activity.home.fragment.MyRequestsNavFragment
import kr.co.valratec.activity.home.fragment.NotificationCenterFragment
import kr.co.valratec.activity.home.mycarlist.HomeNavMyCarListFragment
import kr.co.valratec.activity.home.viewmodel.ValratecMainActivityViewModel
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.LoginEnterSource
import kr.co.valratec.constant.NotificationType
import kr.co.valratec.controller.GCMController
import kr.co.valratec.controller.LocationController
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.databinding.ActivityMainBinding
import kr.co.valratec.model.vo.impl.AnnouncementVO
import kr.co.valratec.model.vo.impl.AppInitVO
import kr.co.valratec.model.vo.impl.CodeVO
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.model.vo.impl.NotificationVO
import org.apache.commons.lang3.Strings
import kr.co.valratec.model.vo.impl.NotiMsgVO
import kr.co.valratec.activity.tire.TireShopReviewActivity
import kr.co.valratec.activity.techshop.TechshopActivity
import kr.co.valratec.activity.home.dto.NotificationAction
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO
import kr.co.valratec.domain.model.AnnouncementModel
import kr.co.valratec.model.vo.impl.UserVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.net.CookieHelper
import kr.co.valratec.presentation.mvi.viewmodel.MyCarMviViewModel
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog

import org.apache.commons.lang3.ArrayUtils
import org.apache.commons.lang3.StringUtils

/**
 * Hosts the tab fragments and acts as delegate for the car list, marketing agreement and
 * notification center fragments. Hilt fills the injected field. The companion reaches the live
 * instance through ValratecApplication.mainActivity.
 */
@AndroidEntryPoint
class ValratecMainActivity : Hilt_ValratecMainActivity(), HomeNavMyCarListFragment.HomeNavMyCarListDelegate,
    HomeNavMarketingAgreementFragment.HomeNavMarketingAgreementDelegate,
    NotificationCenterFragment.NotificationCenterFragmentDelegate {
    /**
     * Set once in initLayout. setupViews, the badge methods, onResume and navigateTo all touch
     * binding, so initLayout must have run before any of them.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Activity-scoped view model; initLayout uses it to start the event bus consumer and warm up
     * network instances.
     */
    private val mainViewModel: ValratecMainActivityViewModel by viewModels()
    /**
     * Public Lazy handle so other classes can reach the car view model. myCarViewModel below
     * delegates to this same Lazy, so both names resolve to one instance.
     */
    val myCarMviViewModelLazy = viewModels<MyCarMviViewModel>()
    /**
     * onResume compares this model's current carIdLegacy with the server's representative car to
     * decide whether to refresh.
     */
    private val myCarViewModel: MyCarMviViewModel by myCarMviViewModelLazy

    /**
     * Filled by Hilt field injection, so it can only be used once super.onCreate has run.
     */
    @Inject
    lateinit var announcementUseCase: AnnouncementUseCase

    /**
     * Cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Community path taken from the KEY_PATH extra. onResume hands it to the community tab once
     * and sets it back to null, so it is not applied twice.
     */
    private var pendingPath: String? = null
    /**
     * Menu item id of the tab to show, home by default. It is set from KEY_NAV_INDEX_ID in
     * initLayout or onNewIntent and by the navigation listener. onResume and onActivityResult read
     * it.
     */
    private var selectedNavId: Int = R.id.action_home

    // 최초 onResume 시에만 어나운스 체크
    private var needsAnnouncementCheck = true

    /**
     * Cached announcement from app init data, so a later check can reuse it without asking
     * PreloadableDataController again.
     */
    private var announcement: AnnouncementVO? = null
    /**
     * initLayout fixes the order: index 0 home, 1 community, 2 my requests, 3 my info.
     * getFragmentFor, showFragment, onResume and onActivityResult all depend on these positions.
     */
    private val navFragments = arrayListOf<BaseNavFragment>()
    /**
     * Set by showFragment and mapped back to a tab by getCurrentNavIndex; it stays null until the
     * first tab is shown.
     */
    private var currentFragment: BaseNavFragment? = null

    /**
     * The result map is keyed by permission, with true meaning granted. Only when no entry is
     * false is the alert flag turned off; any refusal opens the first explanation popup.
     */
    @Suppress("DEPRECATION")
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isDenied ->
            if (!isDenied.containsValue(false)) {
                // Stops handleAnnouncement from offering the notification prompt again.
                PreferenceUtil.savePreference(Preference.NEED_SHOW_NOTIFICATION_ALERT, false)
            } else {
                showNotificationPermissionPopUp1()
            }
        }

    /**
     * Links each bottom navigation item id to a tab. MY_CAR_INFO has no fragment of its own, and
     * getFragmentFor falls back to the home fragment for it.
     */
    enum class NavIndex(val navItemId: Int) {
        HOME(R.id.action_home),
        MY_CAR_INFO(R.id.action_mycar_info),
        COMMUNITY(R.id.action_community),
        MY_REQUESTS(R.id.action_my_requests),
        MY_INFO(R.id.action_my_info);

        companion object {
            /**
             * Reverse lookup from menu item id to enum, used by the navigation listener and
             * onResume; an unknown id gives null.
             */
            val navIndexById = NavIndex.values().associateBy { it.navItemId }
        }
    }

    /**
     * Order matters. The extras are read before the tabs are built, so onResume can select the
     * requested tab. The login refresh starts last, after every fragment is in the manager.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityMainBinding.inflate(layoutInflater, null, false).apply {
            // Inside apply, root is the binding's root view; it becomes the content view before
            // any fragment is added to main_container.
            setContentView(root)

            // Pending path 처리
            intent?.extras?.let { args ->
                if (args.containsKey("KEY_NAV_INDEX_ID")) {
                    // Overrides the home default only when the extra is present.
                    selectedNavId = args.getInt("KEY_NAV_INDEX_ID", R.id.action_home)
                }
                if (args.containsKey("KEY_PATH")) {
                    // Only stored here; onResume applies it after the tab selection.
                    pendingPath = args.getString("KEY_PATH", null)
                }
            }

            mainViewModel.initEventBusConsumer()
            mainViewModel.warmupNetworkInstances()
            // Cookie sync runs on a plain background thread so building the layout does not wait
            // for it; nothing here waits for it to finish.
            Thread { CookieHelper.syncCookies() }.start()

            /*
             * 최초 실행 시각을 기준으로 리텐션 이벤트를 구간별로 한 번씩 전송하는 로직
             */
            val firstLaunchDateTime = PreferenceUtil.getPreference(Preference.FIRST_LAUNCH_DATETIME) as String?
            if (firstLaunchDateTime.isNullOrEmpty()) {
                // 최초 실행 시점일 경우 현재 시각을 기록하도록 함
                PreferenceUtil.savePreference(Preference.FIRST_LAUNCH_DATETIME, ConvertUtil.getCurDateTime())
            } else {
                // Each window's flag is saved once its event is sent, so a later launch in the
                // same window does not send it again.
                val isRetention1dSent: Boolean = PreferenceUtil.loadPreference(Preference.RETENTION_1D_6D_SENT, false)
                val isRetention7dSent: Boolean = PreferenceUtil.loadPreference(Preference.RETENTION_7D_13D_SENT, false)
                val isRetention28dSent: Boolean = PreferenceUtil.loadPreference(Preference.RETENTION_28D_55D_SENT, false)

                // Once all three flags are set, the date math is skipped entirely.
                if (!isRetention1dSent || !isRetention7dSent || !isRetention28dSent) {
                    val cur = ConvertUtil.getCurDateTime()
                    // Both times are parsed with the same pattern, so the stored first-launch
                    // value must be in yyyy-MM-dd HH:mm:ss form. A null parse result counts as 0.
                    val startDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(firstLaunchDateTime)?.time ?: 0L
                    val nowDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(cur)?.time ?: 0L

                    // abs keeps the difference positive even if the device clock now reads earlier
                    // than the stored first launch.
                    val diffTime: Long = abs(nowDate - startDate)

                    // Converts milliseconds to whole hours, truncating. For example, a first
                    // launch 2 days and 5 hours ago gives 53 hours.
                    val logSingleDay = TimeUnit.HOURS.convert(diffTime, TimeUnit.MILLISECONDS)

                    // Windows are in hours. 24 to 168 is the 1d_6d window, so 53 hours lands here,
                    // and exactly 168 also matches this first branch. 169 to 336 goes to the next
                    // branch. 337 to 671, or more than 1344, sends nothing.
                    if (logSingleDay in 24..168) {
                        if (!isRetention1dSent) {
                            /*
                             * retention 1d 6d
                             * 2일 차에 1회 이벤트 전송
                             * 재시작 해서 다른 날에 또 보내지는 문제를 차단하기 위해 값을 저장
                             */
                            // Firebase
                            FirebaseAnalytics.getInstance(applicationContext).logEvent(
                                "retention_1d_6d", null
                            )
                            // Appsflyer
                            AppsFlyerLib.getInstance()
                                .logEvent(applicationContext, "af_app_retention_1d_6d", null)

                            // Saved only after both libraries were called, so a restart on another
                            // day in this window sends nothing more.
                            PreferenceUtil.savePreference(Preference.RETENTION_1D_6D_SENT, true)
                        }
                    } else if (logSingleDay in 168..336) {
                        // The nested check means a 7d value with the flag already set stops here;
                        // it does not fall through to the 28d test.
                        if (!isRetention7dSent) {
                            /*
                             * retention 7d 13d
                             * 8일 차에 1회 이벤트 전송
                             * 재시작 해서 다른 날에 또 보내지는 문제를 차단하기 위해 값을 저장
                             */
                            // Firebase
                            FirebaseAnalytics.getInstance(applicationContext).logEvent(
                                "retention_7d_13d", null
                            )
                            // Appsflyer
                            AppsFlyerLib.getInstance()
                                .logEvent(applicationContext, "af_app_retention_7d_13d", null)

                            // Marks the 7d event as sent so later launches in the 169 to 336 hour
                            // range skip it.
                            PreferenceUtil.savePreference(Preference.RETENTION_7D_13D_SENT, true)
                        }
                    } else if (logSingleDay in 672..1344 && !isRetention28dSent) {
                        /*
                         * retention 28d 55d
                         * 29일 차에 1회 이벤트 전송
                         * 재시작 해서 다른 날에 또 보내지는 문제를 차단하기 위해 값을 저장
                         */
                        // Firebase
                        FirebaseAnalytics.getInstance(applicationContext).logEvent(
                            "retention_28d_55d", null
                        )
                        // Appsflyer
                        AppsFlyerLib.getInstance()
                            .logEvent(applicationContext, "af_app_retention_28d_55d", null)

                        // Here the sent flag is part of the range test itself, so once it is
                        // saved, launches in 672 to 1344 hours match no branch.
                        PreferenceUtil.savePreference(Preference.RETENTION_28D_55D_SENT, true)
                    }
                }
            }

            // 기존에 등록된 프래그먼트를 정리함
            if (navFragments.isNotEmpty()) {
                navFragments.forEach { fragment ->
                    navFragments.remove(fragment)
                }
            }

            // Each tag is the fragment's simple class name, as the add below uses. After
            // recreation, the fragment manager's restored instance is reused instead of a
            // duplicate; a new instance is made only when none is found.
            navFragments.add(supportFragmentManager.findFragmentByTag("HomeV8MainFragment") as BaseNavFragment? ?: HomeV8MainFragment())
            navFragments.add(supportFragmentManager.findFragmentByTag("CommunityNavFragment") as BaseNavFragment? ?: CommunityNavFragment())
            navFragments.add(supportFragmentManager.findFragmentByTag("MyRequestsNavFragment") as BaseNavFragment? ?: MyRequestsNavFragment())
            navFragments.add(supportFragmentManager.findFragmentByTag("MyInfoNavFragment") as BaseNavFragment? ?: MyInfoNavFragment())

            // 프래그먼트가 add 되지 않았을 경우 add하도록 함
            navFragments.forEach { fragment ->
                if (!supportFragmentManager.fragments.contains(fragment)) {
                    // Only fragments not already in the manager are added, all into
                    // main_container. None is hidden here; showFragment decides visibility later.
                    // commitAllowingStateLoss lets this run even after state was saved.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.main_container, fragment, fragment.javaClass.simpleName)
                        .commitAllowingStateLoss()
                }
            }

            // The loading dialog is shown while the login check below runs.
            showLoadingDialog(true)

            // refresh runs only after LoginController hands back the user, so the tabs first load
            // after the login check.
            keepLoginAndRefresh()
        }
    }

    /**
     * The user value passed back is ignored; only the completion matters.
     */
    private fun keepLoginAndRefresh() {
        LoginController.requestUserVO { _ ->
            refresh()
        }
    }

    /**
     * For every tab: reload, then apply data at once if the tab is added and resumed. Otherwise
     * progressData runs in lifecycleScope, and data is applied afterwards only if the tab is by
     * then added and resumed. applyData gets false on the direct path and true after progressData.
     */
    fun refresh() {
        try {
            navFragments.forEach { fragment ->
                runOnUiThread {
                    fragment.reload()

                    if (fragment.isAdded && fragment.isResumed) {
                        fragment.applyData(false)
                    } else {
                        // lifecycleScope cancels the coroutine when the activity is destroyed, so
                        // progressData for a background tab does not outlive the screen.
                        lifecycleScope.launch {
                            fragment.progressData()

                            if (fragment.isAdded && fragment.isResumed) {
                                fragment.applyData(true)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions raised while the loop itself runs reach this catch; a block posted
            // to the main thread throws outside it. Only a fixed message is logged.
            FirebaseCrashlytics.getInstance().log("ValratecMainActivity - refresh() error")
        }
    }

    /**
     * Shows the target and hides every other tab, one transaction per fragment, then records the
     * target as current. It does nothing once the activity is finishing or destroyed.
     */
    fun showFragment(target: BaseNavFragment) {
        if (!isFinishing && !isDestroyed) {
            navFragments.forEach { fragment ->
                if (fragment == target) {
                    supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
                }
            }

            currentFragment = target

            // The home fragment's footer fetch flag is true only while home is the visible tab.
            // Leaving home sets it to false on the fragment at index 0.
            if (target is HomeV8MainFragment) {
                target.mviViewModel.footerRemoteConfigFetchState.value = true
            } else {
                val mainFragment = navFragments[0] as? HomeV8MainFragment
                mainFragment?.mviViewModel?.footerRemoteConfigFetchState?.value = false
            }
        }
    }

    /**
     * Maps a tab to its fragment by list position; MY_CAR_INFO reaches the else branch and returns
     * the home fragment.
     */
    fun getFragmentFor(index: NavIndex): BaseNavFragment {
        return when (index) {
            NavIndex.HOME -> navFragments[0]
            NavIndex.COMMUNITY -> navFragments[1]
            NavIndex.MY_REQUESTS -> navFragments[2]
            NavIndex.MY_INFO -> navFragments[3]
            else -> {
                navFragments[0]
            }
        }
    }

    /**
     * With no announcement data, this becomes the notification permission check. Otherwise the
     * data's type picks an alert dialog or a popup fragment; "webview" and unknown types show
     * nothing.
     */
    fun handleAnnouncement(announcement: AnnouncementVO?) {
        if (announcement?.data == null) {
            // 이미 허용한 경우 dialog를 띄울 필요가 없음
            val needShowAlert: Boolean =
                PreferenceUtil.loadPreference(Preference.NEED_SHOW_NOTIFICATION_ALERT, true)
            if (needShowAlert) {
                // From API 26 the platform NotificationManager answers; older versions use
                // NotificationManagerCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val areNotificationEnabled = notificationManager.areNotificationsEnabled()
                    if (!areNotificationEnabled) {
                        // From API 33, notifications need the POST_NOTIFICATIONS runtime
                        // permission, so the system prompt is requested through the launcher. From
                        // API 26 to 32 only the explanation popup can be shown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionUtil.requestPermissions(
                                mThisActivity,
                                arrayOf("android.permission.POST_NOTIFICATIONS"),
                                notificationPermissionLauncher
                            )
                        } else {
                            showNotificationPermissionPopUp1()
                        }
                    }
                } else {
                    val isPushOn = NotificationManagerCompat.from(this).areNotificationsEnabled()
                    if (!isPushOn) {
                        showNotificationPermissionPopUp1()
                    }
                }
            }
            // Returns so the parsing below never sees null data.
            return
        }

        // A null hit by any !! below, such as an alert without buttons, lands in the catch, and no
        // dialog is shown.
        try {
            val data = announcement!!.data!!
            val type = data.type

            if (type != null) {
                when (type) {
                    "alert" -> {
                        val buttons = data.buttons!!

                        // Button layout depends on the count. With none there are no buttons. With
                        // one, it becomes the right button only. With two or more, the first is
                        // left and the second right, and the rest are ignored.
                        val leftButton = if (buttons.size >= 2) {
                            buttons[0]
                        } else {
                            null
                        }

                        val rightButton = if (buttons.size == 1) {
                            buttons[0]
                        } else if (buttons.size >= 2) {
                            buttons[1]
                        } else {
                            null
                        }

                        // Missing texts become empty strings. Each button dismisses the dialog,
                        // runs its action, then finishes the activity when killapp is true. The
                        // trailing third callback also finishes on killapp.
                        showAlertDialog(
                            data.ann_title ?: "",
                            data.ann_msg ?: "",
                            leftButton?.title ?: "",
                            rightButton?.title ?: "",
                            {
                                it.dismiss(true)

                                handleAnnouncementButton(leftButton)

                                if (data.killapp == true) {
                                    finish()
                                }
                            },
                            {
                                it.dismiss(true)

                                handleAnnouncementButton(rightButton)

                                if (data.killapp == true) {
                                    finish()
                                }
                            }
                        ) {
                            if (data.killapp == true) {
                                finish()
                            }
                        }
                    }
                    "popup" -> {
                        val fragment = AnnouncementPopupFragment()
                        // Copies the response data into the domain model field by field; null
                        // buttons, actions or params stay null instead of failing.
                        fragment.announcement = AnnouncementModel.Announcement(
                            data.type, data.killapp, data.bannerurl, data.linkurl,
                            data.buttons?.map { button ->
                                AnnouncementModel.Button(button.title, button.action?.let { action ->
                                    AnnouncementModel.Action(action.name, action.params?.let {
                                        AnnouncementModel.Params(it.unit, it.showLater, it.url)
                                    })
                                })
                            },
                            data.ann_title, data.ann_msg,
                        )
                        // Shown with tag "AnnouncementPopup".
                        showFDialog(fragment, "AnnouncementPopup")
                    }
                    "webview" -> {

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only on a named action. "showLater" does nothing, "openURL" opens params.url, and other
     * names are ignored. Missing params throw into the catch.
     */
    fun handleAnnouncementButton(button: AnnouncementVO.Data.Button?) {
        if (button?.action?.name != null) {
            try {
                when (button.action!!.name) {
                    "showLater" -> {
                    }
                    "openURL" -> {
                        val url = button.action!!.params!!.url
                        if (url != null) {
                            // http로 시작하면 웹뷰로, 아니면 앱 스킴으로 처리
                            if (url.startsWith("http")) {
                                // Any url starting with "http", which also covers https, opens
                                // through ValratecActivityManager; everything else goes to the
                                // custom scheme handler.
                                ValratecActivityManager.openUrl(this, url)
                            } else {
                                CustomUrlSchemeHandler.handleUri(Uri.parse(url))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both buttons store NEED_SHOW_NOTIFICATION_ALERT as false, so the prompt is not offered
     * automatically again whichever is chosen. Declining leads to the second popup; accepting
     * opens this app's settings page.
     */
    fun showNotificationPermissionPopUp1() {
        val builder = NewValratecSimpleTitleDialog.Builder()
        builder.title = getString(R.string.dialog_notification_permission_title_1)
        builder.message = getString(R.string.dialog_notification_permission_description_1)
        builder.negativeText = getString(R.string.dialog_notification_permission_negative_btn_1)
        builder.positiveText = getString(R.string.dialog_notification_permission_positive_btn_1)
        builder.onNegativeButton {
            PreferenceUtil.savePreference(Preference.NEED_SHOW_NOTIFICATION_ALERT, false)
            it.dismiss(true)
            showNotificationPermissionPopUp2()
        }
        builder.onPositiveButton {
            PreferenceUtil.savePreference(Preference.NEED_SHOW_NOTIFICATION_ALERT, false)
            openAppSettings()
        }
        builder.build().show(this, true)
    }

    /**
     * Shown only after the first popup was declined. Either button dismisses it, and only the
     * positive one opens the settings page.
     */
    private fun showNotificationPermissionPopUp2() {
        val builder = NewValratecSimpleTitleDialog.Builder()
        builder.title = getString(R.string.dialog_notification_permission_title_2)
        builder.message = getString(R.string.dialog_notification_permission_description_2)
        builder.negativeText = getString(R.string.dialog_notification_permission_negative_btn_2)
        builder.positiveText = getString(R.string.dialog_notification_permission_positive_btn_2)
        builder.onNegativeButton { it2 ->
            it2.dismiss(true)
        }
        builder.onPositiveButton { it2 ->
            it2.dismiss(true)
            openAppSettings()
        }
        builder.build().show(this, true)
    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens the system detail page for
     * this app.
     */
    fun openAppSettings() {
        val packageName = this@ValratecMainActivity.packageName
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }


    override fun setupViews() {
        binding.apply {
            // Returning false rejects the selection and keeps the current tab. Reselecting the
            // shown tab is rejected except for the my-car item. An id not in NavIndex still
            // returns true but shows nothing.
            mainNavbar.setOnItemSelectedListener { menuItem ->
                val currentId = getCurrentNavIndex()?.navItemId
                if (currentId == menuItem.itemId &&
                    (currentId != R.id.action_mycar_info)) {
                    return@setOnItemSelectedListener false
                }

                NavIndex.navIndexById[menuItem.itemId]?.run {
                    // selectedNavId is updated before showing, so onResume's comparison sees the
                    // same tab.
                    selectedNavId = menuItem.itemId
                    showFragment(getFragmentFor(this))
                }

                true
            }
        }
        // Indexes are child positions in the menu view. Index 2 gets "Event" and is visible;
        // indexes 1 and 3 get blank text and stay hidden until setNavBadge fills them.
        addNavBadge(1, "")
        addNavBadge(2, "Event")
        addNavBadge(3, "")
    }

    /**
     * Expects addNavBadge to have run for this index, since it looks up the text_badge view that
     * call inserted. Blank text hides the badge; any other text shows it.
     */
    fun setNavBadge(index: Int, badgeText: String) {
        val bottomNavigationMenuView = binding.mainNavbar.getChildAt(0) as BottomNavigationMenuView
        val badgeView = bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
        badgeView.findViewById<TextView>(R.id.text_badge).text = badgeText
        if (badgeText.isNotBlank()) {
            badgeView.findViewById<TextView>(R.id.text_badge)?.visibility = View.VISIBLE
        } else {
            badgeView.findViewById<TextView>(R.id.text_badge)?.visibility = View.GONE
        }
    }

    /**
     * Inflates bottom_nav_badge without attaching it, then adds it to the item view at index.
     * Calling this twice for one index adds a second badge, and lookups by id then find the first
     * one.
     */
    fun addNavBadge(index: Int, text: String) {
        val bottomNavigationMenuView = binding.mainNavbar.getChildAt(0) as BottomNavigationMenuView
        val badgeView = bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
        val badge = LayoutInflater.from(baseContext).inflate(
            R.layout.bottom_nav_badge,
            bottomNavigationMenuView,
            false
        )

        badge.findViewById<TextView>(R.id.text_badge).text = text
        badgeView.addView(badge)
        if (text.isNotBlank()) {
            badgeView.findViewById<TextView>(R.id.text_badge)?.visibility = View.VISIBLE
        } else {
            badgeView.findViewById<TextView>(R.id.text_badge)?.visibility = View.GONE
        }
    }

    /**
     * Derived from the class of currentFragment, not from selectedNavId; it returns null before
     * any tab is shown.
     */
    fun getCurrentNavIndex(): NavIndex? {
        return when (currentFragment) {
            is HomeV8MainFragment -> {
                NavIndex.HOME
            }
            is CommunityNavFragment -> {
                NavIndex.COMMUNITY
            }
            is MyRequestsNavFragment -> {
                NavIndex.MY_REQUESTS
            }
            is MyInfoNavFragment -> {
                NavIndex.MY_INFO
            }
            else -> null
        }
    }

    /**
     * A car change reloads every tab and applies its data without the resumed check that refresh
     * uses; the fragment and car arguments are not read.
     */
    override fun onCarSelected(fragment: HomeNavMyCarListFragment, myCar: NewMyCarVO) {
        for (navFragment in navFragments) {
            navFragment.reload()
            runOnUiThread {
                navFragment.applyData(false)
            }
        }
    }

    /**
     * Closes the notification center and marks the item read on the server. Once the code list is
     * available, it opens the item's url in the notice web view. A null notiid throws at the !!.
     */
    override fun onSelectNotification(fragment: NotificationCenterFragment, notification: NotificationVO) {
        fragment.finishFragment()
        requestCheckReadNotification(notification.notiid!!)

        val codeListListener = PreloadableDataController.ICodeListListener { _ ->
            notification.url?.let {
                ValratecActivityManager.startNoticeWebViewActivity(this, "", it)
            }
        }
        // 코드 목록이 이미 로드되어 있으면 바로 사용하고, 없으면 요청함
        val codeList: List<CodeVO>? = PreloadableDataController.codeList
        // An empty list counts as not loaded and is requested first. The listener ignores the list
        // it receives and only waits for it.
        if (codeList != null && codeList.size > 0) {
            codeListListener.onCodeListFetched(codeList)
        } else {
            PreloadableDataController.requestCodeList(codeListListener)
        }
    }

    /**
     * Fire-and-forget PUT with notiid as the path parameter; success and error are both ignored.
     */
    private fun requestCheckReadNotification(notiid: String) {
        val pathParams = ValratecAPIPathParams().apply {
            put("notiid", notiid)
        }
        ValratecAPIClient.instance.putCheckReadNotification(
            pathParams,
            object : ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>?> {
                override fun onSuccess(response: LinkedTreeMap<*, *>?) {
                }

                override fun onError(error: ValratecAPIError) {
                }
            })
    }

    /**
     * Sends isAgreed true. On success the loading dialog is hidden and every tab refreshes; on
     * error only the dialog is hidden.
     */
    override fun onSelectMarketingAgreementAgree() {
        showLoadingDialog(true)
        val requestData = ValratecAPIRequestData()
        requestData.put("isAgreed", true)
        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.PUT_MarketingAgreementModal,
            null,
            requestData,
            LinkedTreeMap::class.java,
            object : ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>?> {
                override fun onSuccess(response: LinkedTreeMap<*, *>?) {
                    hideLoadingDialog()
                    refresh()
                }

                override fun onError(error: ValratecAPIError) {
                    hideLoadingDialog()
                }
            })
    }

    /**
     * Stores the close moment as System.currentTimeMillis in text form.
     */
    override fun onSelectMarketingAgreementClose() {
        PreferenceUtil.savePreference(
            Preference.MARKETING_AGREEMENT_CLOSED_TIME,
            System.currentTimeMillis().toString()
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1000, 1022 and 1024 refresh only on RESULT_OK. 1010 may carry a redirect url. 1014
        // always refreshes. Other request codes do nothing here.
        when (requestCode) {
            1000, 1022, 1024 -> {
                if (resultCode == RESULT_OK) {
                    refresh()
                }
            }
            // Without RESULT_OK the tabs just refresh; with it, KEY_REDIRECT_URL decides what
            // opens next.
            1010 -> {
                if (resultCode != RESULT_OK) {
                    refresh()
                    return
                }

                val redirectUrl = data?.getStringExtra("KEY_REDIRECT_URL")
                if (selectedNavId == R.id.action_community) {
                    // 커뮤니티 탭에서는 리다이렉트 URL을 커뮤니티 웹뷰에 바로 로드함
                    try {
                        // The cast depends on index 1 being the community fragment; a failure
                        // anywhere in this block falls back to refresh.
                        val fragment = navFragments[1] as CommunityNavFragment
                        if (!redirectUrl.isNullOrBlank()) {
                            // Cookies are synced and the client's headers built before loading, so
                            // the web view request uses them.
                            CookieHelper.syncCookies()
                            fragment.isRedirected = true
                            val headers = ValratecAPIClientCore.buildHeaders()
                            fragment.binding.navcommunityWebview.loadUrl(redirectUrl, headers)

                            // onActivityResult runs on the main thread, so runOnUiThread executes
                            // each block at once and sees index at its current value. Tab 2, my
                            // requests, is reloaded but gets no applyData.
                            var index = 0
                            for (navFragment in navFragments) {
                                navFragment.reload()
                                runOnUiThread {
                                    if (index != 2) {
                                        navFragment.applyData(false)
                                    }
                                }
                                index++
                            }
                        } else {
                            // A blank redirect url leaves the web view alone and just refreshes.
                            refresh()
                        }
                    } catch (e: Throwable) {
                        refresh()
                    }
                    // Returns so the non-community handling below does not also run.
                    return
                }

                // Outside the community tab, the tabs refresh first and any redirect url then
                // opens in the notice web view.
                refresh()
                if (!redirectUrl.isNullOrBlank()) {
                    ValratecActivityManager.startNoticeWebViewActivity(this, "", redirectUrl)
                }
            }
            1014 -> {
                refresh()
            }
        }
    }

    /**
     * startRender and endRender bracket the whole method. The order is: deep links, login routing
     * and saved links, tab sync, the one-time announcement, app rating, then the car check.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        // Passes the current intent, which onNewIntent keeps up to date with setIntent.
        AppsFlyerLib.getInstance().performOnDeepLinking(this.intent, this)

        /*
         * 로그인 여부에 관계없이 Appsflyer 및 Dynamic Link URL 처리
         */

        // URL Scheme Logic
        // The stored login info is the login state (nothing keeps Preference.IS_LOGGED_IN).
        val isLoggedIn: Boolean = LoginController.isLoggedIn()
        // When logged out, stored login state is cleared and the login screen opens. A link saved
        // before login is removed first and handed to handleStartUrl in a coroutine after the
        // login screen is started.
        if (!isLoggedIn) {
            LoginController.clearLoginState(null)

            val urlSchemeString: String? =
                PreferenceUtil.loadPreference(Preference.URL_SCHEME_SAVED_WITHOUT_LOGIN, null)
            urlSchemeString?.let {
                PreferenceUtil.removePreference(Preference.URL_SCHEME_SAVED_WITHOUT_LOGIN)

                ValratecActivityManager.startLoginActivity(this, LoginEnterSource.ValratecMainActivity)
                lifecycleScope.launch {
                    CustomUrlSchemeHandler.handleStartUrl(this@ValratecMainActivity, Uri.parse(it))
                }
            } ?: run {
                ValratecActivityManager.startLoginActivity(this, LoginEnterSource.ValratecMainActivity)
            }
        } else {
            // When logged in, a saved scheme link wins over SAVED_URL. The scheme link is removed
            // before it is handled, while SAVED_URL is removed only after handleStartUrl returns.
            val savedScheme: String? =
                PreferenceUtil.loadPreference(Preference.URL_SCHEME_SAVED_WITHOUT_LOGIN, null)
            if (savedScheme != null) {
                val savedSchemeURL: String? =
                    PreferenceUtil.loadPreference(Preference.URL_SCHEME_SAVED_WITHOUT_LOGIN, null)
                if (savedSchemeURL != null) {
                    ValratecLog.logDebug("start UrlSchemeSaveWithoutLogin url : $savedSchemeURL")
                    PreferenceUtil.removePreference(Preference.URL_SCHEME_SAVED_WITHOUT_LOGIN)
                    CustomUrlSchemeHandler.handleStartUrl(this, Uri.parse(savedSchemeURL))
                }
            } else {
                val savedUrl: String? = PreferenceUtil.loadPreference(Preference.SAVED_URL, null)
                if (savedUrl != null) {
                    val url: String? = PreferenceUtil.loadPreference(Preference.SAVED_URL, null)
                    if (url != null) {
                        ValratecLog.logDebug("open saved url : $url")
                        CustomUrlSchemeHandler.handleStartUrl(this, Uri.parse(url))
                        PreferenceUtil.removePreference(Preference.SAVED_URL)
                    }
                }
            }
        }

        // If the shown tab already matches selectedNavId, only the menu check mark is set.
        // Otherwise the tab is switched, and an id not in NavIndex falls back to home.
        val currentNavId = getCurrentNavIndex()?.navItemId
        if (currentNavId == selectedNavId &&
            (currentNavId != R.id.action_mycar_info)
        ) {
            binding.mainNavbar.menu.findItem(selectedNavId).isChecked = true
        } else {
            val index = NavIndex.navIndexById[selectedNavId] ?: NavIndex.HOME
            // Setting selectedItemId goes through the listener in setupViews, which shows the
            // fragment.
            binding.mainNavbar.selectedItemId = index.navItemId
            // pendingPath is applied only on this branch, where the tab had to change. It is
            // cleared before use so a failing redirect is not retried, and a failure falls back to
            // refresh.
            pendingPath?.let { redirectPath ->
                pendingPath = null
                try {
                    (navFragments[1] as CommunityNavFragment).redirectPath(redirectPath)
                } catch (e: Throwable) {
                    refresh()
                }
            }
        }

        // The flag is cleared before the request, so a failed app init, whose onError does
        // nothing, is not retried while this activity instance lives.
        if (needsAnnouncementCheck) {
            needsAnnouncementCheck = false

            // A cached announcement skips the network and is handled again directly.
            if (announcement == null) {
                PreloadableDataController.requestAppInit(object : PreloadableDataController.IAppInitDataListener {
                    override fun onAppInit(appInitData: AppInitVO) {
                        // A null announcement is cached too, and handleAnnouncement then turns to
                        // the notification permission check.
                        announcement = appInitData.announcement
                        handleAnnouncement(announcement)
                    }

                    override fun onError() {

                    }
                })
            } else {
                handleAnnouncement(announcement)
            }
        }

        val applicationContext = applicationContext
        synchronized(com.google.ads.conversiontracking.c.m) {
            if (com.google.ads.conversiontracking.c.n == null) {
                try {
                    com.google.ads.conversiontracking.c.n = com.google.ads.conversiontracking.c(
                        applicationContext,
                        com.google.ads.conversiontracking.c.k,
                        com.google.ads.conversiontracking.c.l,
                        com.google.ads.conversiontracking.b(applicationContext)
                    )
                } catch (e: Exception) {
                    Log.e("GoogleConversionReporter", "Error starting automated usage thread", e)
                }
            }
        }
        com.google.ads.conversiontracking.c.n.a()

        // The flag is cleared right after the dialog is shown, whatever the user picks, so the
        // prompt appears once each time the flag is set.
        val needShowAppRating: Boolean = PreferenceUtil.loadPreference(Preference.NEED_SHOW_APP_RATING, false)
        if (needShowAppRating) {
            showOpenPlayStoreDialog("모토링 이용에 만족하셨다면,\n앱 평가를 부탁드립니다.",
                object : ValratecBaseActivity.IOpenPlayStoreDialogCallback {
                    override fun onConfirm() {
                        ValratecActivityManager.openPlayStore(this@ValratecMainActivity)
                    }

                    override fun onCancel() {

                    }
                })
            PreferenceUtil.savePreference(Preference.NEED_SHOW_APP_RATING, false)
        }

        // Refreshes only when the server's representative car has a different carIdLegacy from the
        // car view model's state; a null car or an error changes nothing.
        MyCarController.getRepresentNewMyCar(object : MyCarController.IGetRepresentNewMyCarListener {
            override fun onSuccess(serverMyCar: NewMyCarVO?) {
                if (serverMyCar != null) {
                    if (serverMyCar.carIdLegacy != myCarViewModel.state.value.myCarVO?.carIdLegacy) {
                        refresh()
                    }
                }
            }

            override fun onError(errorObject: ValratecAPIError?) {
            }
        }, true)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)

    }

    /**
     * setIntent makes later reads of intent see the new one, such as the deep-link call in
     * onResume. Only the tab id is taken here, not KEY_PATH, and the next onResume switches tabs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // 하단 네비게이션 Pending 처리
        intent.extras?.let { intent ->
            if (intent.containsKey("KEY_NAV_INDEX_ID")) {
                selectedNavId = intent.getInt("KEY_NAV_INDEX_ID", R.id.action_home)
            }
        }
    }

    /**
     * Wraps super.onStart in the performance agent's render markers, as onCreate does for
     * creation.
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * Clears the Rx subscriptions and stops location updates when the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
        LocationController.stopUpdates()
    }

    /**
     * Only RESULT_OK refreshes the tabs; any other result is ignored.
     */
    fun onPermissionResultOk(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            refresh()
        }
    }

    fun onSettingsResultOk(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            refresh()
        }
    }

    /**
     * Any login result refreshes the tabs, whatever its code.
     */
    fun onLoginResult(result: ActivityResult) {
        refresh()
    }

    /**
     * The incoming uri is passed straight to the custom scheme handler.
     */
    override fun onIntentData(uri: Uri) {
        CustomUrlSchemeHandler.handleUri(uri)
    }

    fun onMyCarAgreementRequested() {
        ValratecActivityManager.startMycarCustomAgreementWebViewActivity(this)
    }

    /**
     * Returns early without a legacy payload. refreshHome triggers a full refresh of every tab,
     * not only home. A clicked payload is then routed by its type; unknown types do nothing.
     */
    override fun onReceivePushPayload(param: ValratecBaseActivity.OnReceivePushPayloadParam) {
        super.onReceivePushPayload(param)

        val payload: LegacyPushPayloadVO = param.legacyPayload ?: return
        String.format("onReceivePushPayload... payload: %s, creating: %s, keepLoginAndRefresh: %s", payload.toJson(), param.suppressed, param.refreshHome)

        if (param.refreshHome) {
            refresh()
        }

        if (param.clicked) {
            when {
                // notice and event need a non-blank url; the type also supplies the category label
                // for the page.
                StringUtils.equals(payload.type, "notice") || StringUtils.equals(payload.type, "event") -> {
                    val url = payload.url
                    if (url != null && url.isNotBlank()) {
                        payload.type?.let {
                            ValratecActivityManager.startNoticeWebViewActivity(
                                this, NotificationType.categoryLabel(it),
                                payload.url!!
                            )
                        }
                    }
                }

                // Waits for the tech shop data before opening the payload url.
                ArrayUtils.contains(arrayOf("techshop_review"), payload.type) -> {
                    PreloadableDataController.requestTechShopData {
                        payload.url?.let {
                            CustomUrlSchemeHandler.handleStartUrl(this, Uri.parse(it))
                        }
                    }
                }
                // A blank oid shows the error message on whichever activity is current, cast to
                // ValratecBaseActivity.
                ArrayUtils.contains(arrayOf("tire_review"), payload.type) -> {
                    val oid = payload.oid
                    if (oid.isNullOrBlank()) {
                        (ValratecApplication.currentActivity as ValratecBaseActivity)
                            .showErrorMessage(R.string.base_error_message)
                    } else {
                        ValratecActivityManager.startTireReviewActivity(this, oid)
                    }
                }
                ArrayUtils.contains(arrayOf("start_webview", "community_comment", "community_comment_reply"), payload.type) -> {
                    val bundle = WebViewParams(payload.url, isNavigatable = true)
                    ValratecActivityManager.startWebView(this, bundle)
                }
                StringUtils.equals(payload.type, "send_valratec_chat") -> {
                    ValratecActivityManager.startChatActivity(this, payload.reqid)
                }
                // Opens chat only when estid parses to a number above zero. The chat uses the
                // reqid of the looked-up estimation, not the payload's.
                StringUtils.equals(payload.type, "add_chat") -> {
                    if (Integer.parseInt(payload.estid) > 0) {
                        getEstimationList(payload.estid) { estimation ->
                            ValratecActivityManager.startChatActivity(this, estimation.reqid)
                        }
                    }
                }
                // These update types open request detail for the payload's reqid with null as the
                // last argument; the add_est group below passes "push" instead.
                ArrayUtils.contains(arrayOf("update_est", "confirm_book", "cancel_book", "update_book", "add_pay_statement_new", "update_pay_statement_new", "vaccount_deposit", "alarm_review"), payload.type) -> {
                    payload.reqid?.let {
                        ValratecActivityManager.startRequestDetailActivity(this, it, null, null)
                    }
                }
                ArrayUtils.contains(arrayOf("add_est", "rp_estimation_2", "rp_estimation_3"), payload.type) -> {
                    payload.reqid?.let {
                        ValratecActivityManager.startRequestDetailActivity(this, it, null, "push")
                    }
                }
                // finish and review carry only estid, so the estimation is fetched first to get
                // its reqid.
                ArrayUtils.contains(arrayOf("finish", "review"), payload.type) -> {
                    getEstimationList(payload.estid) { estimation ->
                        ValratecActivityManager.startRequestDetailActivity(this, estimation.reqid, null, null)
                    }
                }
                ArrayUtils.contains(arrayOf("wash_estimation_req", "wash_ready", "wash_start", "wash_finish", "wash_review", "wash_new_area"), payload.type) -> {
                    // Every wash stage opens the same wash service.
                    mThisActivity.openWashService()
                }
                StringUtils.equals(payload.type, "garage") -> {
                    ValratecActivityManager.startGarageActivity(mThisActivity, payload.gid, 10)
                }
            }
        }
    }

    fun onLoginRequired() {
        ValratecActivityManager.startLoginActivity(this, LoginEnterSource.ValratecMainActivity)
    }

    /**
     * Callback for switchUser and reloadUserData, called once the remote user check ends, whatever
     * its outcome.
     */
    interface IOnFinishSwitchUserCallback{
        fun onFinished()
    }

    /*
     * 로컬 스토리지의 회원 정보를 전환하고 전체 화면을 새로고침함
     */
    fun switchUser(userkey: String, callback: IOnFinishSwitchUserCallback?) {
        // 회원 정보 Reset

        PreferenceUtil.savePreference(Preference.USER_KEY, userkey)
        // Representative car caches are dropped before the switch, so no tab shows the previous
        // user's car.
        MyCarController.cachedRepresentMyCar = null
        MyCarController.setRepresentNewMycar(null, true)

        // 로컬 스토리지를 비워도 유지해야 하는 값들
        val savedUserKey = PreferenceUtil.getPreference(Preference.USER_KEY) as String?
        val savedDeviceId = PreferenceUtil.getPreference(Preference.DEVICE_ID) as String?
        val savedPushToken = PreferenceUtil.getPreference(Preference.PUSH_TOKEN) as String?

        if(!PreferenceUtil.shouldKeepPreferences()) {
            // The whole preference file is wiped unless shouldKeepPreferences says otherwise.
            // commit writes synchronously, so the restores below land on the emptied file.
            val editor = PreferenceUtil.context
                .getSharedPreferences("valratecSharedPreferences", Context.MODE_PRIVATE).edit()
            editor.clear()
            editor.commit()
        }

        // USER_KEY was written before it was read back, so the key restored here is the new
        // userkey. For example, switching to "abc" keeps "abc" along with the old device id and
        // push token.
        PreferenceUtil.savePreference(Preference.USER_KEY, savedUserKey)
        PreferenceUtil.savePreference(Preference.DEVICE_ID, savedDeviceId)
        PreferenceUtil.savePreference(Preference.PUSH_TOKEN, savedPushToken)

        // In-memory caches of app init, user, cars and codes are reset, so the next requests fetch
        // them for the new user.
        PreloadableDataController.appInitData = null
        PreloadableDataController.cachedUser = null
        PreloadableDataController.cachedCars = null
        PreloadableDataController.codeList = null

        GCMController.clearCacheAll()

        showLoadingDialog(true)

        // Every outcome hides the loading dialog, refreshes all tabs and calls the callback; only
        // the failure path also shows an error message first.
        UserController.checkAndUpdateRemoteUser(object : UserController.CheckAndUpdateRemoteUserDelegate {
            override fun onRemoteUserRegistered(vo: UserVO?) {
                hideLoadingDialog()
                refresh()
                callback?.onFinished()
            }

            override fun onRemoteUserUpdated(vo: UserVO) {
                hideLoadingDialog()
                refresh()
                callback?.onFinished()
            }

            override fun onRegisterOrUpdateFailed() {
                hideLoadingDialog()
                showErrorMessage("유저 생성 실패")
                refresh()
                callback?.onFinished()
            }

            override fun onRemoteUserOk() {
                hideLoadingDialog()
                refresh()
                callback?.onFinished()
            }
        })
    }

    /**
     * Closes the car list fragment tagged "SelectMyCar" with its animation if it exists, then
     * starts the GalviVan activity.
     */
    override fun onDismissed() {
        (supportFragmentManager.findFragmentByTag("SelectMyCar") as? HomeNavMyCarListFragment)?.closeWithAnimation()
        ValratecActivityManager.startGalviVanActivity(this, null, true, null)
    }

    /** Looks the estimation up by estid (GET_Estimation) and hands it on; a failure shows the error toast. */
    private fun getEstimationList(estid: String?, onLoaded: (EstimationVO) -> Unit) {
        // A null estid is sent as an empty path value. A successful call with no body calls
        // nothing.
        val pathParams = ValratecAPIPathParams().apply { put("estid", estid ?: "") }
        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.GET_Estimation,
            pathParams,
            null,
            EstimationVO::class.java,
            object : ValratecAPIClientCore.APIClientListener<EstimationVO?> {
                override fun onSuccess(data: EstimationVO?) {
                    data?.let(onLoaded)
                }

                override fun onError(error: ValratecAPIError) {
                    showToast2(R.string.base_error_message)
                }
            })
    }

    // members other classes call on the main screen
    /** Reloads the home tab, e.g. after a push asks for it. */
    fun refreshHome() {
        // Only the home fragment's own refresh runs; the other tabs are untouched, and with an
        // empty list nothing happens.
        navFragments.firstOrNull()?.refresh()
    }

    /** The representative car changed elsewhere: every tab shows the new one. */
    fun refreshMyCars() {
        refresh()
    }

    fun refreshAllFragments() {
        refresh()
    }

    /** The community tab asks for this after a link or a car change: every tab reloads. */
    fun refreshData() {
        refresh()
    }

    /** Called before a CLEAR_TOP relaunch: screens stacked over the tabs are closed. */
    fun prepareForRelaunch() {
        dismissLoadingDialog()
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. The tab
        // fragments, added without the back stack, stay in place.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun reloadUserData(userkey: String, callback: IOnFinishSwitchUserCallback?) {
        switchUser(userkey, callback)
    }

    fun currentNavIndex(): NavIndex? = getCurrentNavIndex()

    /** A tapped notification opens what its code (category 12) names. */
    fun handleNotificationAction(notificationVO: NotificationVO, codes: ArrayList<*>) {
        val activity = this
        val notiMsg: NotiMsgVO = notificationVO.notimsg!!
        val categoryCode = notiMsg.category_code
        val strings = Strings.CS
        // Strings.CS from commons-lang3 compares case-sensitively and treats two nulls as equal,
        // so a null category code never matches "12".
        val isCodeCategory = strings.equals(categoryCode, "12")
        val gid = notificationVO.gid

        // A garage id wins; otherwise category "12" looks the type up in the code list
        var type: String? = null
        if (gid != null) {
            type = "garage"
        } else if (isCodeCategory) {
            // Searches codes for the item whose code equals the message's code, and the first
            // match's code_name becomes the type. An entry that is not a CodeVO throws here,
            // outside the try. With no match, type stays null and the method does nothing.
            for (item in codes) {
                val code = item as CodeVO
                if (strings.equals(code.code, notificationVO.notimsg?.code)) {
                    type = code.code_name
                    break
                }
            }
        }

        var action: NotificationAction? = null
        if (type != null) {
            // url holds the promotion url, used by the page branch; link holds the plain url, used
            // by the web view branch.
            action = NotificationAction()
            action.type = type
            action.r_id = notificationVO.r_id
            action.contentId = notificationVO.r_id
            notificationVO.channelUrl
            action.reqid = notificationVO.reqid
            action.gid = notificationVO.gid
            action.msg = notiMsg.msg
            action.url = notificationVO.promotion_url
            action.link = notificationVO.url
            // Only garage, tire_review and techshop_review get a target class; every other type
            // keeps null and may take the page branch.
            action.actionClass = when (action.type) {
                "garage" -> GarageServiceActivity::class.java
                "tire_review" -> TireShopReviewActivity::class.java
                "techshop_review" -> TechshopActivity::class.java
                else -> null
            }
            notificationVO.channelIoChatId
        }

        if (action != null) {
            try {
                ValratecLog.logVerbose("handleNotificationAction... action:$action")
                if (action.actionClass == null) {
                    // With no target class, only event, notice and new_model_request with a
                    // non-null url open a page. Anything else goes on to the type checks below.
                    if ((strings.equals(action.type, "event") ||
                            strings.equals(action.type, "notice") ||
                            strings.equals(action.type, "new_model_request")) && action.url != null
                    ) {
                        ValratecActivityManager.openNotificationPage(
                            activity,
                            NotificationType.categoryLabel(action.type), action.url
                        )
                        return
                    }
                }
                run {
                    // techshop_review fetches the tech shop user key and hands the action to
                    // NotificationActionUserKeyListener.
                    if (ArrayUtils.contains(arrayOf("techshop_review"), action.type)) {
                        if (action.type == "techshop_review") {
                            PreloadableDataController.instance.fetchTechshopUserKey(
                                NotificationActionUserKeyListener(activity, action)
                            )
                            return
                        }
                        PreloadableDataController.instance.getAppInitData(
                            AppInitLoadedListener(activity, action)
                        )
                        return
                    }
                    if (ArrayUtils.contains(arrayOf("tire_review"), action.type)) {
                        // Worked case: gid is null, the category is "12" and the code list maps
                        // the message code to "tire_review". An r_id of "55" opens the review
                        // screen for it; a blank r_id shows the error toast on the current
                        // activity.
                        val rId = action.r_id
                        if (rId != null && !rId.isBlank()) {
                            ValratecActivityManager.startTireShopReview(activity, rId)
                            return
                        }
                        (ValratecApplication.currentActivity as ValratecBaseActivity).showToast2(R.string.base_error_message)
                        return
                    }
                    if (ArrayUtils.contains(
                            arrayOf("start_webview", "community_comment", "community_comment_reply"),
                            action.type
                        )
                    ) {
                        // Web view types open link, the notification's plain url, with a title bar
                        // and close button.
                        ValratecActivityManager.startWebView(
                            activity,
                            WebViewParams(action.link, showTitlebar = true, showCloseButton = true)
                        )
                        return
                    }
                    if (ArrayUtils.contains(
                            arrayOf(
                                "wash_estimation_req",
                                "wash_ready",
                                "wash_start",
                                "wash_finish",
                                "wash_review",
                                "wash_new_area"
                            ),
                            action.type
                        )
                    ) {
                        activity.mThisActivity.openWashService()
                        return
                    }
                    if (strings.equals(action.type, "garage")) {
                        val thisActivity = activity.mThisActivity
                        ValratecActivityManager.startGarageActivity(thisActivity, action.gid, 10)
                        return
                    }
                }
            } catch (e: Exception) {
                // Any exception in the dispatch is printed, and the tap then does nothing.
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /**
         * Static entry that reaches the live main screen through ValratecApplication; it does
         * nothing when none is set.
         */
        fun refreshHome() {
            ValratecApplication.mainActivity?.refreshHome()
        }

        // used by NotificationPermissionCancelHandler
        /** The second notification-permission prompt was declined: it is not offered again. */
        fun onNotificationPermissionPopUp2Cancel(activity: ValratecMainActivity) {
            // Stores the same flag the first popup stores, so handleAnnouncement stops prompting;
            // the activity argument is not read.
            PreferenceUtil.savePreference(Preference.NEED_SHOW_NOTIFICATION_ALERT, false)
        }

        /** After logout the main screen is closed; the next launch builds a new one. */
        fun clearInstance() {
            // Finishing first and then clearing the reference makes later companion refreshHome
            // calls no-ops.
            ValratecApplication.mainActivity?.finish()
            ValratecApplication.mainActivity = null
        }
    }

    // used by MyRequestsRepairNavFragment: shows the given tab through the bottom navigation
    fun navigateTo(navIndex: NavIndex) {
        // Goes through the navigation listener, so selectedNavId and the visible tab both update;
        // reselecting the current tab is rejected there.
        binding.mainNavbar.selectedItemId = navIndex.navItemId
    }

    // used by ellaria/NotificationPermissionCallback.kt: the terms view model that turns push off
    val termViewModelLazy = viewModels<kr.co.valratec.activity.authentication.TermViewModel>()
}
