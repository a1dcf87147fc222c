/*
 * Abstract base activity that the app's screens extend, bundling dialogs, toasts, loading
 * indicators, phone intents, fragment stacking, push-payload handling and activity-result
 * launchers behind open hooks. onCreate sets up a shared analytics tracker, then calls initView
 * (which by default calls initLayout), setupViews and observeViewModel in that order. Only while
 * initialized is false does it then load initial data and route the launch intent's push extras
 * and data URI. Push extras go from handlePushPayload through the overridable onReceivePushPayload
 * into handlePushPayloadParam, which picks a dialog or a delayed notification bar by payload type.
 * onResume and onPause keep the application-wide foreground flag and current activity in step, and
 * every result launcher is registered as a property initializer, because the activity result API
 * needs registration before the activity starts.
 */
package kr.co.valratec.activity

import kr.co.valratec.model.vo.impl.EstimationPriceVO
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.net.ValratecAPIs
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIPathParams
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.activityresult.ActivityResultHandler
import app.activityresult.PlayStoreDialogHandler
import app.callbacks.LambdaDispatcher
import app.callbacks2.SdkAdapter
import app.text.StringBuilders
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import java.util.Objects
import java.util.Random
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.PermissionUtil
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.NotificationType
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.MyCarController
import kr.co.valratec.controller.analytics.AnalyticsController
import kr.co.valratec.controller.analytics.GAController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO
import kr.co.valratec.model.vo.impl.PushPayLoad
import kr.co.valratec.model.vo.impl.PushPayloadDeserializer
import kr.co.valratec.widget.dialog.BackKeyClickListener
import kr.co.valratec.widget.dialog.NegativeButtonClickListener
import kr.co.valratec.widget.dialog.PositiveButtonClickListener
import kr.co.valratec.widget.dialog.ValratecDialog
import kr.co.valratec.widget.dialog.ValratecDialog.OnClickListener
import kr.co.valratec.widget.dialog.ValratecLoadingDialog
import kr.co.valratec.widget.dialog.ValratecLottieLoadingDialog
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import kr.co.valratec.widget.notificationbar.ValratecNotificationBar
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.Strings

abstract class ValratecBaseActivity :
    AppCompatActivity(),
    ValratecBaseFragment.ValratecBaseFragmentDelegate,
    FragmentManager.OnBackStackChangedListener {
    /**
     * Runtime simple class name, so each subclass logs under its own name in Crashlytics and
     * verbose logs.
     */
    val TAG = javaClass.simpleName
    /**
     * Self-reference for code where this would mean something else, such as the posted lambda in
     * showNotificationBar and the anonymous listener in onResume.
     */
    val activity: ValratecBaseActivity = this
    /**
     * Read on every onResume: when true, MyCarController.hasCompleteMyCar is asked, and the screen
     * finishes if the answer is incomplete or the check fails.
     */
    var needMyCar = false
    /**
     * Passed to startGalviVanActivity when the car check in onResume sends the user elsewhere;
     * null passes no target.
     */
    var targetScreen: String? = null
    /**
     * Holds the tel: URI from callPhoneNumber while the CALL_PHONE request is pending, kept for
     * handling the permission result; nothing in this class reads it back.
     */
    var pendingCallNumber: String? = null
    /**
     * Doubles as the navigation-error flag (see hasNavigationError): when true, onCreate skips
     * initial loading and intent handling, and every onResume shows the failed-navigation dialog.
     */
    var initialized = false
    /**
     * Body text of the failed-navigation dialog that onResume shows while initialized is true.
     */
    var navigationErrorMessage: String? = null

    /**
     * Built during construction with this activity; dialog helpers here show their dialogs on
     * dialogHelper.activity as host.
     */
    val dialogHelper: DialogHelper = DialogHelper(this)

    // Loading Dialog
    var loadingDialog: ValratecLoadingDialog? = null

    /**
     * Same life cycle as loadingDialog, for the animated variant built by showLottieLoadingDialog.
     */
    var lottieLoadingDialog: ValratecLottieLoadingDialog? = null

    // Request permission
    open val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(
                0,
                this,
            ),
        )

    /**
     * One push as handed to onReceivePushPayload. handlePushPayload fills exactly one of
     * legacyPayload and payload; suppressed comes from its caller (true from onCreate, false from
     * onNewIntent), and the other three flags are read from the intent extras.
     */
    class OnReceivePushPayloadParam(
        val legacyPayload: LegacyPushPayloadVO?,
        val payload: PushPayLoad?,
        val suppressed: Boolean,
        val refreshHome: Boolean,
        val clicked: Boolean,
        val showNotificationBar: Boolean,
    )

    /**
     * Passes the coordinate, label text and callback unchanged to
     * DialogHelper.showNavigationDialog.
     */
    fun showMapLocation(
        latLng: LatLng,
        content: String,
        showNavigationDialogCallback: SdkAdapter,
    ) {
        dialogHelper.showNavigationDialog(latLng, content, showNavigationDialogCallback)
    }

    /**
     * Builds and shows a title dialog with two buttons and a back-key listener, returning it so
     * the caller can dismiss it later; any listener may be null, and the parameters named ...Title
     * are listeners despite the name.
     */
    fun showThreeButtonDialog(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        negativeTitle: OnClickListener?,
        positiveTitle: OnClickListener?,
        backKeyTitle: OnClickListener?,
    ): NewValratecSimpleTitleDialog {
        val builder =
            NewValratecSimpleTitleDialog.Builder().apply {
                this.title = title; this.message = message
                this.negativeText = negativeText; negativeListener = negativeTitle
                this.positiveText = positiveText; positiveListener = positiveTitle
                backKeyListener = backKeyTitle };
        val dialog = builder.build()
        dialog.show(dialogHelper.activity, true)
        return dialog
    }

    /**
     * Same dialog as showThreeButtonDialog but with no back-key listener and no return value, so
     * the caller keeps no handle to dismiss it.
     */
    fun showTwoButtonDialog(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        negativeTitle: OnClickListener?,
        positiveTitle: OnClickListener?,
    ) {
        val builder =
            NewValratecSimpleTitleDialog.Builder().apply {
                this.title = title; this.message = message
                this.negativeText = negativeText; negativeListener = negativeTitle
                this.positiveText = positiveText; positiveListener = positiveTitle }
        builder.build()
            .show(dialogHelper.activity, true)
    }

    /**
     * Posts to the main looper with a 300 ms delay, so it may be called from any thread. The bar's
     * listener wraps the given one with a safe call, so a null listener yields a bar whose clicks
     * do nothing.
     */
    fun showNotificationBar(
        message: String?,
        onClickListener: View.OnClickListener?,
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = ValratecNotificationBar.Builder(activity)
                .apply { this.message = message
                clickListener = View.OnClickListener { view: View? ->
                    onClickListener?.onClick(
                        view
                    )
                } }
            ValratecNotificationBar(builder).show()
        }, 300)
    }

    /**
     * Shows a rating request. A null or empty message (StringUtils.isEmpty) is replaced by a
     * default text, and each button gets a PlayStoreDialogHandler around the same callback, built
     * with a different number. The review-dialog preference is set false as soon as the dialog is
     * shown, not when a button is pressed.
     */
    fun showOpenPlayStoreDialog(
        message: String,
        callback: IOpenPlayStoreDialogCallback,
    ) {
        val builder: NewValratecSimpleTitleDialog.Builder = NewValratecSimpleTitleDialog.Builder()
        builder.apply { title = "차모아를 평가해 주세요"
            this.message =
                if (StringUtils.isEmpty(message)) "차모아 이용에 만족하셨다면,\n앱 평가를 부탁드립니다." else message
            negativeText = "닫기"
            positiveText = "평가하러 가기" }.onPositiveButton(PlayStoreDialogHandler(callback, 0))
        builder.onNegativeButton(PlayStoreDialogHandler(callback, 1))
        val dialog: NewValratecSimpleTitleDialog = builder.build()
        dialog.show(dialogHelper.activity, true)
        PreferenceUtil.putValue(
            Preference.isNeedToShowReviewAppDialogAfterServiceReview,
            false
        )
    }

    /**
     * Notice that a service is no longer offered. The negative button runs LambdaDispatcher built
     * with dialogHelper; the positive button gets no listener here. Unlike the other builders, it
     * is shown on this activity directly.
     */
    fun showServiceStopDialog() {
        val builder = NewValratecSimpleTitleDialog.Builder()
        builder.apply { title = "서비스 지원 중단 안내"
            message = "해당 서비스는 차모아에서 더이상 제공하지 않습니다. \n해당 서비스의 확인은 1:1 문의를 통해 부탁드립니다.\n불편을 드려 대단히 죄송합니다."
            negativeText = "문의하기" }.onNegativeButton { LambdaDispatcher(dialogHelper, 12)(it) }
        builder.apply { positiveText = "닫기" }.build().show(this, true)
    }

    /**
     * Resolves the string resource and shows it as a long toast.
     */
    fun showToast2(resId: Int) {
        showLongToast(this.getString(resId))
    }

    /**
     * A null message does nothing. Otherwise the custom toast layout is inflated on the UI thread
     * through runOnUiThread, so callers may be on any thread; the toast sits at the bottom, raised
     * by 120 dp converted to pixels by ConvertUtil.dpToPx and rounded.
     */
    fun showLongToast(message: String?) {
        if (message != null) {
            runOnUiThread {
                val inflater = layoutInflater
                val layout =
                    inflater.inflate(
                        R.layout.toast,
                        findViewById(R.id.toast_layout_root),
                    )
                val textView: TextView = layout.findViewById(R.id.toast_text)
                textView.text = message
                val toast = Toast(activity)
                toast.setGravity(
                    Gravity.BOTTOM,
                    0,
                    Math.round(ConvertUtil.dpToPx(120F)),
                )
                toast.duration = Toast.LENGTH_LONG
                toast.view = layout
                toast.show()
            }
        }
    }

    /**
     * Same custom toast as showLongToast with LENGTH_SHORT; showToast and showErrorMessage route
     * here.
     */
    fun showShortToast(message: String?) {
        if (message != null) {
            runOnUiThread {
                val inflater = layoutInflater
                val layout =
                    inflater.inflate(R.layout.toast, findViewById(R.id.toast_layout_root))
                val textView: TextView = layout.findViewById(R.id.toast_text)
                textView.text = message
                val toast = Toast(activity)
                toast.setGravity(
                    Gravity.BOTTOM,
                    0,
                    Math.round(ConvertUtil.dpToPx(120F)),
                )
                toast.duration = Toast.LENGTH_SHORT
                toast.view = layout
                toast.show()
            }
        }
    }

    // 바로 전화 연결 시킬 수 있는 call.phone 인텐트 사용 중
    fun callPhoneNumber(phoneNumber: String?) {
        // Example: "123" becomes "tel:123", while "tel:123" is kept as it is. A null or empty
        // number does nothing.
        var number = phoneNumber
        try {
            if (number != null && number.isNotEmpty()) {
                if (!number.startsWith("tel:")) {
                    number = "tel:$number"
                }
                // ACTION_CALL places the call without the dialer step, so it needs the CALL_PHONE
                // runtime permission checked below.
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse(number)

                // With the permission the call starts at once; without it, the number is stored
                // and the request goes out through permissionLauncher, so this call itself places
                // nothing.
                if (PermissionUtil.hasPermission(applicationContext, Manifest.permission.CALL_PHONE)) {
                    startActivity(intent)
                } else {
                    // 권한 요청 (번호는 권한 결과 처리를 위해 보관)
                    pendingCallNumber = number
                    PermissionUtil.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        permissionLauncher,
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception, such as no activity handling the intent, is logged with the number
            // and recorded in Crashlytics rather than rethrown.
            FirebaseCrashlytics.getInstance().log("startCallPhoneActivity phoneNumber is : $number")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // 유저의 확인을 거쳐 전화 걸기 위해, 다이얼 패드로 이동시키는 dial.phone 인텐트 사용 중
    // 권한 요청 방지
    fun dialPhoneNumber(phoneNumber: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no runtime permission is
        // needed. The same "tel:" prefixing applies, and a null or empty number does nothing.
        var number = phoneNumber
        if (number != null && number.isNotEmpty()) {
            if (!number.startsWith("tel:")) {
                number = "tel:$number"
            }
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(number)
                startActivity(intent) // 전화 걸기 not the permission need
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("startCallPhoneActivity phoneNumber is : $number")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * A null view does nothing. From API 33 on it asks with SHOW_IMPLICIT; older versions use
     * SHOW_FORCED.
     */
    open fun showSoftKeyboard(view: View?) {
        if (view == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (Build.VERSION.SDK_INT >= 33) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * A null view does nothing; the keyboard is hidden for the window the view belongs to, with no
     * flags.
     */
    open fun hideSoftKeyboard(view: View?) {
        if (view == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Registered at construction like every launcher here; results go to an ActivityResultHandler
     * built with this activity and its own number.
     */
    val activityResultForToolbar =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(1, this),
        )

    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(2, this),
        )

    /**
     * Result hooks default to no-ops; onResultLauncher4 and onResultLauncher5 are called by
     * resultLauncher4 and resultLauncher5 below.
     */
    open fun onResultLauncher1(result: ActivityResult) {}

    // an intent's data url goes through the url-scheme router
    open fun onIntentData(uri: Uri) {
        CustomUrlSchemeHandler.handleStartUrl(this, uri)
    }

    fun handlePushPayload(
        bundle: Bundle?,
        showNotificationBar2: Boolean,
    ) {
        // A null bundle does nothing; everything below runs inside one try, so no failure escapes.
        if (bundle == null) return
        try {
            // Missing string keys read as null and missing boolean keys as false.
            val payloadJson = bundle.getString("KEY_PUSH_PAYLOAD")
            val legacyPayloadJson = bundle.getString("KEY_PUSH_LEGACY_PAYLOAD")
            val refreshHome = bundle.getBoolean("KEY_REFRESH_HOME")
            val clicked = bundle.getBoolean("KEY_CLICK")
            val showNotificationBar = bundle.getBoolean("KEY_SHOW_NOTIFICATION_BAR")

            // When both strings are empty nothing happens; when both are present, the new-format
            // payload wins and the legacy one is ignored.
            if (StringUtils.isNotEmpty(payloadJson) || StringUtils.isNotEmpty(legacyPayloadJson)) {
                FirebaseCrashlytics.getInstance().log("$TAG : _handlePushPayload : $payloadJson")
                ValratecLog.logVerbose("_handlePushPayload()... ##### payload: $payloadJson")
                if (StringUtils.isNotEmpty(payloadJson)) {
                    // PushPayLoad is deserialized through PushPayloadDeserializer;
                    // handlePushPayloadParam later tests the result for the RepairPayload subtype.
                    val gb = GsonBuilder()
                    gb.registerTypeAdapter(PushPayLoad::class.java, PushPayloadDeserializer())
                    val gson = gb.create()
                    val payload = gson.fromJson(payloadJson, PushPayLoad::class.java)
                    // A null parse result, which Gson gives for the JSON literal null, drops the
                    // push without any call.
                    if (payload != null) {
                        onReceivePushPayload(
                            OnReceivePushPayloadParam(
                                null,
                                payload,
                                showNotificationBar2,
                                refreshHome,
                                clicked,
                                showNotificationBar,
                            ),
                        )
                    }
                } else {
                    // Legacy payloads are parsed by ValratecVO.fromJson into LegacyPushPayloadVO;
                    // a null result is dropped the same way.
                    val payload =
                        ValratecVO.fromJson(legacyPayloadJson, LegacyPushPayloadVO::class.java)
                    if (payload != null) {
                        onReceivePushPayload(
                            OnReceivePushPayloadParam(
                                payload,
                                null,
                                showNotificationBar2,
                                refreshHome,
                                clicked,
                                showNotificationBar,
                            ),
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Parse errors and exceptions thrown from onReceivePushPayload overrides, such as the
            // requireNonNull on the main activity, are only logged at debug level.
            ValratecLog.logDebug(e.toString())
        }
    }

    /**
     * Example: a push in the launching intent arrives from onCreate with suppressed true and
     * returns here at once, so it shows no dialog and no bar; the same extras via onNewIntent
     * arrive with suppressed false and are handled.
     */
    open fun handlePushPayloadParam(param: OnReceivePushPayloadParam) {
        if (param.suppressed) return
        val legacyPayload = param.legacyPayload
        // A refreshHome push skips the dialogs below, but the notification bar step further down
        // still runs.
        if (param.refreshHome) {
            // This throws if ValratecApplication.mainActivity is null. It is set only in onResume of
            // a ValratecMainActivity. When reached through handlePushPayload, the exception is
            // caught there and only logged.
            Objects.requireNonNull(ValratecApplication.mainActivity)!!.refreshHome()
        } else if (!param.clicked && legacyPayload != null) {
            if (Strings.CS.equals(legacyPayload.type, "notice")) {
                // The title is NotificationType.categoryLabel of the type; the confirm listener
                // receives the whole param and this activity.
                showTwoButtonDialog(
                    Objects.requireNonNull(legacyPayload.type)?.let {
                        NotificationType.categoryLabel(
                            it,
                        )
                    },
                    "공지사항이 도착했습니다.\n지금 확인해 보시겠습니까?",
                    "취소",
                    "확인",
                    NoticePushCancelListener(),
                    NoticePushConfirmListener(param, this@ValratecBaseActivity),
                )
            } else if (Strings.CS.equals(legacyPayload.type, "event")) {
                showTwoButtonDialog(
                    Objects.requireNonNull(legacyPayload.type)?.let {
                        NotificationType.categoryLabel(
                            it,
                        )
                    },
                    "차모아의 최신 이벤트 소식이 도착했습니다.\n바로 확인해볼까요?",
                    "취소",
                    "확인",
                    EventPushCancelListener(),
                    EventPushConfirmListener(param, this@ValratecBaseActivity),
                )
            }
        }
        // Runs independently of the branches above, so a push with both refreshHome and
        // showNotificationBar both refreshes home and shows a bar.
        if (param.showNotificationBar) {
            if (legacyPayload != null) {
                // requireNonNull throws when the legacy type is null; types not listed below show
                // no bar, and all six wash types share one listener.
                when (Objects.requireNonNull(legacyPayload.type)) {
                    "wash_finish", "wash_ready", "wash_start", "wash_estimation_req", "wash_review", "wash_new_area" -> showNotificationBar(
                        legacyPayload.msg,
                        WashPushBarClickListener(this),
                    )

                    "techshop_review" ->
                        showNotificationBar(
                            legacyPayload.msg,
                            TechshopReviewPushBarClickListener(this, legacyPayload),
                        )

                    "garage" ->
                        showNotificationBar(legacyPayload.msg, GaragePushBarClickListener(this, legacyPayload))

                    "tire_review" ->
                        showNotificationBar(
                            legacyPayload.msg,
                            TireReviewPushBarClickListener(this, legacyPayload),
                        )

                    "community_comment_reply", "start_webview", "community_comment" ->
                        showNotificationBar(
                            legacyPayload.msg,
                            WebViewPushBarClickListener(this, legacyPayload),
                        )
                }
            } else {
                // A new-format payload shows a bar only when it is a RepairPayload; other subtypes
                // and a null payload show nothing.
                val payload = param.payload
                if (payload is PushPayLoad.RepairPayload) {
                    // java.util.Objects.equals treats null as unequal to "chat", so a null screen
                    // picks RepairPushBarClickListener.
                    if (java.util.Objects.equals(payload.screen, "chat")) {
                        showNotificationBar(
                            payload.message,
                            RepairChatPushBarClickListener(this, payload),
                        )
                    } else {
                        showNotificationBar(
                            payload.message,
                            RepairPushBarClickListener(this, payload),
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds with fade animations for enter, exit and the matching pop steps, and pushes the
     * fragment onto the back stack.
     */
    fun addFragment(
        fragment: ValratecBaseFragment,
        tag: String,
    ) {
        addFragmentWithAnimation(
            fragment,
            tag,
            true,
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out,
        )
    }

    /**
     * fragment 에 적용할 Animation
     * enter -> 새로운 Fragment 창이 들어오는 animation
     * exit -> 화면에서 빠져나가는 Animation
     * popEnter -> 뒤로가기시 화면에 들어오는 Animation
     * popExit -> 뒤로가기시 화면사 빠져 나가는 Animation
     */
    fun addFragmentWithAnimation(
        fragment: ValratecBaseFragment,
        tag: String,
        addToBackStack: Boolean,
        enterAnimation: Int?,
        exitAnimation: Int?,
        popEnterAnimation: Int?,
        popExitAnimation: Int?,
    ) {
        try {
            // A tag already known to the fragment manager makes the whole call a no-op, so a
            // second call with the same tag adds nothing.
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                // The flag only decides whether animations are set; the back stack push below
                // happens either way. With the flag on, each of the four ids must be non-null, or
                // !! throws and the catch below only prints it.
                if (addToBackStack) {
                    ft.setCustomAnimations(
                        enterAnimation!!,
                        exitAnimation!!,
                        popEnterAnimation!!,
                        popExitAnimation!!,
                    )
                }
                // Added over android.R.id.content, so the fragment covers the whole content area
                // while earlier fragments stay underneath.
                ft.add(android.R.id.content, fragment, tag)
                // The back stack entry is named with the tag; onKeyDown finds the top fragment by
                // this name, so tag and entry name have to stay equal.
                ft.addToBackStack(tag)
                // commit schedules the transaction rather than running it at once.
                ft.commit()
                // Takes focus off whatever view held it in the screen now covered by the fragment.
                currentFocus?.clearFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun onResultLauncher2(result: ActivityResult) {}

    open fun onResultLauncher3(result: ActivityResult) {}

    open fun onResultLauncher4(result: ActivityResult) {}

    open fun onResultLauncher5(result: ActivityResult) {}

    open fun onResultLauncher6(result: ActivityResult) {}

    open fun onResultLauncher7(result: ActivityResult) {}

    /**
     * Registered at construction with its own handler number; resultLauncher6 below is an alias
     * for the launcher after this one.
     */
    val activityResultLauncherForKeeper =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(3, this),
        )

    val activityResultLauncherForTireInsuranceApplying =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(4, this),
        )

    val activityResultLauncherForTireInsuranceRepairSearch =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(5, this),
        )

    val extraActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(6, this),
        )

    val spareActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(7, this),
        )

    /**
     * Called from onCreate after the view hooks, and only while initialized is false; the default
     * does nothing.
     */
    open fun loadInitialData() {}

    /**
     * Subclasses either override this or set their layout in initLayout; setupViews then runs
     * from onCreate through setupViewHooks.
     */
    open fun initView(savedInstanceState: Bundle?) {
        initLayout(savedInstanceState)
    }

    /**
     * Clears the host's focus, inflates the layout with no parent, lets the decorator adjust or
     * replace the view, and shows the returned view as the dialog's custom view; the decorator may
     * return null.
     */
    fun showCustomDialog(
        layoutResId: Int,
        decorator: IValratecDialogDecorator,
    ) {
        val host = dialogHelper.activity
        val focusedView = host.currentFocus
        focusedView?.clearFocus()
        val dialog = ValratecDialog()
        val alertDialogview = LayoutInflater.from(host)
            .inflate(layoutResId, null)
        val decoratedAlertDialogView = decorator.decorate(dialog, alertDialogview)
        dialog.customView = decoratedAlertDialogView
        dialog.show(host, true)
    }

    /**
     * Null-safe check; a dialog that was dismissed or never shown counts as not showing.
     */
    fun isLoadingDialogShowing(): Boolean {
        return loadingDialog != null && loadingDialog!!.isShowing
    }

    /**
     * Runs on the UI thread and builds a new dialog only when none is showing, so overlapping
     * calls share one dialog. The dialog is never cancelable; the cancelable argument only decides
     * whether touches are blocked.
     */
    fun showLoadingDialog(cancelable: Boolean) {
        runOnUiThread {
            if (!isLoadingDialogShowing()) {
                val host = activity
                var dialog: ValratecLoadingDialog? = null
                try {
                    dialog = ValratecLoadingDialog(host, R.style.ValratecProgressDialog)
                    dialog.setCancelable(false)
                    dialog.setOnCancelListener(null)
                    val window = dialog.window
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    val view = LayoutInflater.from(host).inflate(R.layout.dialog_valratec_loading, null)
                    val spinner =
                        view.findViewById(R.id.loading_spinner) as ImageView
                    val rotationAni: Animation =
                        AnimationUtils.loadAnimation(host, R.anim.rotate_reverse_clockwise)
                    spinner.startAnimation(rotationAni)
                    val requestingText = view.findViewById(R.id.requesting_text) as TextView
                    // The requesting text view is hidden, so only the spinning image is visible.
                    requestingText.visibility = View.GONE
                    dialog.setContentView(view)
                    // Example: showLoading() passes false, so the view is made non-clickable and
                    // the dialog window gets FLAG_NOT_TOUCHABLE; with true it keeps normal touch
                    // handling.
                    if (!cancelable) {
                        // 터치 입력을 막는다
                        view.isClickable = false
                        view.isFocusable = false
                        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                    // host is this activity; show is skipped while it is finishing, but the built
                    // dialog is still stored below.
                    if (host != null && !host.isFinishing) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    StringBuilders.logError(e, e)
                }
                // Runs after the try, so even a dialog whose setup threw is stored here.
                loadingDialog = dialog
            }
        }
    }

    /**
     * Same pattern as showLoadingDialog: UI thread, one dialog at a time, never cancelable, with
     * no touch blocking option.
     */
    fun showLottieLoadingDialog() {
        runOnUiThread {
            if ((lottieLoadingDialog == null || !lottieLoadingDialog!!.isShowing)) {
                val host = activity
                var dialog: ValratecLottieLoadingDialog? = null
                try {
                    dialog = ValratecLottieLoadingDialog(host, R.style.ValratecProgressDialog)
                    dialog.setCancelable(false)
                    val window = dialog.window
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    val view =
                        LayoutInflater.from(host).inflate(R.layout.dialog_valratec_lottie_loading, null)
                    // nextInt(4) gives 0 to 3; for example 2 plays lottie_image_2 and makes it the
                    // only visible animation, and else covers 3.
                    val lottieImage = Random().nextInt(4)
                    // image1
                    // image2
                    // image3
                    // image4
                    // => 위에 중 랜덤으로 하나 표시되도록
                    when (lottieImage) {
                        0 -> {
                            (view.findViewById(R.id.lottie_image_0) as LottieAnimationView).playAnimation()
                            (view.findViewById(R.id.lottie_image_0) as LottieAnimationView).visibility =
                                View.VISIBLE
                            (view.findViewById(R.id.lottie_image_1) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_2) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_3) as LottieAnimationView).visibility =
                                View.GONE
                        }

                        1 -> {
                            (view.findViewById(R.id.lottie_image_1) as LottieAnimationView).playAnimation()
                            (view.findViewById(R.id.lottie_image_0) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_1) as LottieAnimationView).visibility =
                                View.VISIBLE
                            (view.findViewById(R.id.lottie_image_2) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_3) as LottieAnimationView).visibility =
                                View.GONE
                        }

                        2 -> {
                            (view.findViewById(R.id.lottie_image_2) as LottieAnimationView).playAnimation()
                            (view.findViewById(R.id.lottie_image_0) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_1) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_2) as LottieAnimationView).visibility =
                                View.VISIBLE
                            (view.findViewById(R.id.lottie_image_3) as LottieAnimationView).visibility =
                                View.GONE
                        }

                        else -> {
                            (view.findViewById(R.id.lottie_image_3) as LottieAnimationView).playAnimation()
                            (view.findViewById(R.id.lottie_image_0) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_1) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_2) as LottieAnimationView).visibility =
                                View.GONE
                            (view.findViewById(R.id.lottie_image_3) as LottieAnimationView).visibility =
                                View.VISIBLE
                        }
                    }
                    // No isFinishing check here, unlike showLoadingDialog; any exception is logged
                    // and the dialog reference is still stored.
                    dialog.setContentView(view)
                    dialog.show()
                } catch (e: Exception) {
                    StringBuilders.logError(e, e)
                }
                lottieLoadingDialog = dialog
            }
        }
    }

    fun dismissLoadingDialog() {
        // A showing dialog is dismissed, also while the activity is finishing. Exceptions from
        // dismiss are swallowed.
        if (loadingDialog != null && isLoadingDialogShowing()) {
            try {
                // The field keeps the dismissed dialog; its isShowing then reads false, so the
                // next showLoadingDialog builds a new one.
                loadingDialog?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    fun dismissLottieLoadingDialog() {
        // A showing dialog is dismissed, also while the activity is finishing. Exceptions from
        // dismiss are swallowed.
        if (lottieLoadingDialog != null && lottieLoadingDialog!!.isShowing) {
            try {
                lottieLoadingDialog?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Lets showCustomDialog callers fill in the inflated layout; the returned view becomes the
     * dialog's custom view.
     */
    interface IValratecDialogDecorator {
        fun decorate(
            rootDialog: ValratecDialog?,
            alertDialogView: View?,
        ): View?
    }

    /**
     * Passed to showOpenPlayStoreDialog, which wraps it in one PlayStoreDialogHandler per button.
     */
    interface IOpenPlayStoreDialogCallback {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * Order matters: analytics setup, then the view hooks, then one-time data and intent handling,
     * and finally the back stack listener.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ValratecLog.logVerbose("##Screen## onCreate $TAG")
        FirebaseCrashlytics.getInstance().log("$TAG : onCreate")

        val application = application as ValratecApplication
        val gaController = AnalyticsController.instance
        val trackId = GAController.TrackerName.APP_TRACKER
        // The tracker map lives on a shared controller, so the check and the insert run under its
        // lock and at most one app tracker is created per process.
        synchronized(gaController) {
            if (!gaController.trackers.containsKey(trackId)) {
                val newTracker = GoogleAnalytics.getInstance(
                    GAController.application,
                ).newTracker(R.xml.app_tracker)
                gaController.trackers.put(trackId, newTracker)
            }
            val tracker = gaController.trackers[trackId] as Tracker
            // The user id is set only when shouldRenewToken returns true; the login info is then
            // assumed non-null, and a null would throw out of onCreate. An empty or null legacy
            // key leaves the tracker unchanged.
            if (LoginController.shouldRenewToken()) {
                val userInfoVO = LoginController.getLoginUserInfo()
                /*
                 * 애널리틱스용 유저 아이디 설정
                 */
                val userId: String? = userInfoVO!!.userInfo.legacyUserkey
                if (userId != null && userId.isNotEmpty()) {
                    tracker.set("&uid", userId)
                }
            }
        }
        // initView sets the layout first (by default through initLayout), so setupViews and
        // observeViewModel can find views.
        initView(savedInstanceState)
        setupViewHooks()
        // When initialized is already true, initial data, push extras and intent data are all
        // skipped for this creation.
        if (!initialized) {
            loadInitialData()
            handlePushPayload(intent.extras, true)
            if (intent.data != null) {
                onIntentData(intent.data!!)
            }
        }

        // Registered after setup; the onBackStackChanged here does nothing unless a subclass
        // overrides it.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStart() {
        FirebaseCrashlytics.getInstance().log("$TAG : onStart")
        super.onStart()
    }

    /**
     * In the normal lifecycle the outgoing activity pauses before the next one resumes, so
     * clearing here and setting in onResume leaves currentActivity pointing at the resumed screen.
     */
    override fun onPause() {
        FirebaseCrashlytics.getInstance().log("$TAG : onPause")
        super.onPause()
        ValratecApplication.isForeground = false
        ValratecApplication.currentActivity = null
    }

    /**
     * Loading dialogs are dismissed before super.onDestroy; after it, a notification bar built on
     * this activity is dismissed with true.
     */
    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("$TAG : onDestory")
        dismissLoadingDialog()
        dismissLottieLoadingDialog()
        super.onDestroy()
        val valratecNotificationBar =
            ValratecNotificationBar(ValratecNotificationBar.Builder(activity))
        valratecNotificationBar.dismiss(true)
    }

    override fun onStop() {
        FirebaseCrashlytics.getInstance().log("$TAG : onStop")
        super.onStop()
    }

    /**
     * Back key handling depends on the top back stack entry. A ValratecDialog with a dismiss
     * listener gets the click and the event returns false. A ValratecBaseFragment consumes the
     * event, and the default handling runs only when it does not intercept. With no fragment,
     * WebViewActivity returns false without the default handling.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only the back key gets special handling; every other key goes to super.onKeyDown.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // With an empty back stack there is no top fragment; otherwise the top entry's name,
            // which addFragmentWithAnimation sets to the tag, locates the fragment.
            val f: Fragment? =
                if (supportFragmentManager.backStackEntryCount == 0) {
                    null
                } else {
                    val entry: FragmentManager.BackStackEntry =
                        supportFragmentManager.getBackStackEntryAt(
                            supportFragmentManager.backStackEntryCount - 1,
                        )
                    supportFragmentManager.findFragmentByTag(
                        entry.name,
                    )
                }
            // A ValratecDialog without a dismiss listener falls through to the final
            // super.onKeyDown.
            if (f != null && f.tag == "ValratecDialog") {
                // The dialog's dismiss listener is called with the dialog itself.
                val currentDialog = f as ValratecDialog?
                val dismissListener = currentDialog!!.dismissListener
                if (dismissListener != null) {
                    dismissListener.onClick(currentDialog)
                    return false
                }
            } else if (f is ValratecBaseFragment) {
                if (!f.shouldInterceptBack()) {
                    super.onKeyDown(keyCode, event)
                }
                return true
            } else {
                if (!(this is WebViewActivity)) {
                    return super.onKeyDown(keyCode, event)
                }
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pushes delivered to a running activity are handled with suppressed false, so they can show
     * dialogs and bars; the data URI is routed whatever initialized says.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FirebaseCrashlytics.getInstance().log("$TAG : onNewIntent")
        handlePushPayload(intent.extras, false)
        if (intent.data != null) {
            onIntentData(intent.data!!)
        }
    }

    override fun onResume() {
        super.onResume()
        ValratecLog.logVerbose("##Screen## onResume $TAG")
        FirebaseCrashlytics.getInstance().log("$TAG : onResume")
        try {
            // While initialized is true every resume shows this dialog, with an empty negative
            // text and a positive button that dismisses it and finishes the activity.
            if (initialized) {
                showTwoButtonDialog(
                    "페이지 이동 실패",
                    navigationErrorMessage,
                    "",
                    "확인",
                    null,
                    object : OnClickListener {
                        override fun onClick(dialog: ValratecDialog) {
                            dialog.dismiss(true)
                            finish()
                        }
                    },
                )
            }
            val analyticsTrackerOnLaunchDone =
                ValratecApplication.isForeground
            // Marks the app as foreground and this activity as current; only a
            // ValratecMainActivity is stored as mainActivity, which refreshHome pushes rely on.
            ValratecApplication.isForeground = true
            ValratecApplication.currentActivity = this
            if (this is ValratecMainActivity) {
                ValratecApplication.mainActivity = this
            }
        } catch (e: Exception) {
            StringBuilders.logError(e, e)
        }
        // Runs on every resume, after the bookkeeping above and even if it threw.
        sendScreenEvent()
        ValratecLog.logVerbose("needMyCar is : $needMyCar")
        // Example: needMyCar true with an incomplete registration starts the car screen with
        // targetScreen and finishes this one; an error shows the base error toast and also
        // finishes.
        if (needMyCar) {
            val myCarModifyListener: MyCarController.IHasCompleteMyCarListener =
                object : MyCarController.IHasCompleteMyCarListener {
                    override fun onCompleted(isCompleted: Boolean) {
                        if (!isCompleted) {
                            ValratecActivityManager.startGalviVanActivity(
                                activity,
                                null,
                                true,
                                targetScreen,
                            )
                            finish()
                        }
                    }

                    override fun onError() {
                        showToast2(R.string.base_error_message)
                        finish()
                    }
                }
            MyCarController.hasCompleteMyCar(myCarModifyListener)
        }
    }

    // hooks used by TermActivity, AuthWithdrawalActivity, AuthUserInfoActivity
    /** 화면 이동 실패: onResume 이 initialized 를 보고 navigationErrorMessage 를 띄운다. */
    var hasNavigationError: Boolean
        get() = initialized
        set(value) {
            // Writes the same field onCreate tests, so a true value set before onCreate also skips
            // initial loading.
            initialized = value
        }

    /** 약관 링크: 주소가 있을 때만 웹뷰로 연다. */
    fun validateUrlLink(url: String?) {
        // Null, empty and blank strings such as "  " open nothing.
        if (!url.isNullOrBlank()) {
            ValratecActivityManager.startWebViewActivity(this, null, url)
        }
    }

    // hooks used by the repair screens
    /**
     * valratec://repair_review_write?estid=: loads the estimation, opens its review screen, then
     * calls onStarted.
     */
    fun startRepairReviewWrite(estid: String, onStarted: () -> Unit) {
        // Requests GET_Estimation with the estimation id as the estid path parameter.
        val pathParams = ValratecAPIPathParams().apply { put("estid", estid) }
        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.GET_Estimation, pathParams, null, EstimationVO::class.java,
            object : ValratecAPIClientCore.APIClientListener<EstimationVO> {
                // onStarted runs only after the review screen was started; on error only the base
                // error toast appears and onStarted is not called.
                override fun onSuccess(response: EstimationVO) {
                    val estimation = response
                    ValratecActivityManager.startReviewShopActivity(this@ValratecBaseActivity, estimation)
                    onStarted()
                }

                override fun onError(error: ValratecAPIError) {
                    showToast2(R.string.base_error_message)
                }
            })
    }

    companion object {
        const val UNSET = 0
    }

    // hooks used by subclasses (main shell and base-class hooks)
    open fun initLayout(savedInstanceState: Bundle?) {}

    /**
     * Called once from onCreate through setupViewHooks, after initView.
     */
    open fun setupViews() {}

    /** Runs on every resume, so a screen can log its view event. */
    open fun sendScreenEvent() {}

    /** The view hooks run in this order once the layout is set in initView. */
    private fun setupViewHooks() {
        setupViews()
        observeViewModel()
    }

    /** Push extras reach the screen here; the default shows the dialogs and bars of handlePushPayloadParam. */
    open fun onReceivePushPayload(param: OnReceivePushPayloadParam) {
        // Subclasses can override to intercept pushes; calling this keeps the default dialogs and
        // bars.
        handlePushPayloadParam(param)
    }

    /**
     * Same object as activity; both return this.
     */
    val mThisActivity: ValratecBaseActivity
        get() = this

    /**
     * Open so subclasses can change how messages appear; the default is the short custom toast.
     */
    open fun showToast(message: String) {
        showShortToast(message)
    }

    fun showToast(resId: Int) {
        showShortToast(getString(resId))
    }

    /**
     * showFragment and showFDialog both go through addFragment with fades and a back stack entry.
     */
    fun showFragment(fragment: ValratecBaseFragment, tag: String) {
        addFragment(fragment, tag)
    }

    fun showFDialog(fragment: ValratecBaseFragment, tag: String) {
        addFragment(fragment, tag)
    }

    /**
     * The back-key listener defaults to null; the returned dialog can be dismissed by the caller.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        negativeListener: OnClickListener?,
        positiveListener: OnClickListener?,
        backKeyListener: OnClickListener? = null,
    ): NewValratecSimpleTitleDialog =
        showThreeButtonDialog(title, message, negativeText, positiveText, negativeListener, positiveListener, backKeyListener)

    /**
     * Lambda form: each lambda is wrapped in its matching listener class before building the
     * dialog.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        onNegative: (ValratecDialog) -> Unit,
        onPositive: (ValratecDialog) -> Unit,
        onBackKey: (ValratecDialog) -> Unit,
    ): NewValratecSimpleTitleDialog =
        showThreeButtonDialog(
            title, message, negativeText, positiveText,
            NegativeButtonClickListener(onNegative), PositiveButtonClickListener(onPositive), BackKeyClickListener(onBackKey),
        )

    /**
     * Alias of dismissLoadingDialog, as are hideLoading and hideProgress.
     */
    fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    /**
     * Alias of showMapLocation.
     */
    fun showRouteSelector(latLng: LatLng, content: String, callback: SdkAdapter) {
        showMapLocation(latLng, content, callback)
    }

    /** Opens a link that CustomUrlSchemeHandler.saveHandleUrl kept while a web view was closing. */
    fun preHandleUrl() {
        // Both keys are checked in order, so when both hold a link, both are opened.
        for (key in arrayOf(Preference.HANDLE_CUSTOM_URL, Preference.HANDLE_WEB_URL)) {
            val url = PreferenceUtil.getValue(key, null) as String?
            if (url != null) {
                // The key is removed before the link is opened, so each stored link is opened at
                // most once.
                PreferenceUtil.remove(key)
                CustomUrlSchemeHandler.handleStartUrl(this, Uri.parse(url))
            }
        }
    }

    // Each launcher hands its result to the onResultLauncherN of the same number.
    val resultLauncher1 get() = extraActivityResultLauncher
    /**
     * Alias of an existing launcher, so both names share one registration and one result handler.
     */
    val resultLauncher2 get() = activityResultLauncherForTireInsuranceApplying
    val resultLauncher3 get() = spareActivityResultLauncher
    /**
     * Registered with lambdas instead of an ActivityResultHandler; results go straight to
     * onResultLauncher4 and onResultLauncher5.
     */
    val resultLauncher4 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResultLauncher4(it) }
    val resultLauncher5 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResultLauncher5(it) }
    val resultLauncher6 get() = activityResultLauncherForTireInsuranceRepairSearch

    // Web views started with request codes 1029/1030 report back through onActivityResult.
    val requestCode1029Launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Forwards with a fixed request code; onActivityResult here handles only 1030, so 1029
            // results reach only super and subclass overrides.
            onActivityResult(1029, it.resultCode, it.data)
        }
    val requestCode1030Launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(1030, it.resultCode, it.data)
        }

    /**
     * No-op hooks for subclasses to override.
     */
    open fun onPermissionResult(result: ActivityResult) {}

    open fun onResultLauncher8(result: ActivityResult) {}

    /**
     * Listener registered in onCreate; it does nothing here.
     */
    override fun onBackStackChanged() {}

    fun hideLoading() {
        dismissLoadingDialog()
    }

    /** Services the app no longer offers (car wash) answer with a notice instead of a screen. */
    open fun onUnsupportedServiceClick() {
        showToast(R.string.msg_unstable_function)
    }

    /**
     * Goes through the open hook, so a subclass override of onUnsupportedServiceClick changes this
     * too.
     */
    fun openWashService() {
        onUnsupportedServiceClick()
    }

    /**
     * Open; the default is the short toast, which ignores a null message.
     */
    open fun showErrorMessage(message: String?) {
        showShortToast(message)
    }

    fun showErrorMessage(resId: Int) {
        showShortToast(getString(resId))
    }

    // hooks used by estimation screens (reservation, review, estimation box)
    fun showConfirmDialog(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        negativeListener: OnClickListener?,
        positiveListener: OnClickListener?,
    ) = showTwoButtonDialog(title, message, negativeText, positiveText, negativeListener, positiveListener)

    /**
     * Lambda form: onPositive is wrapped in PositiveButtonClickListener.
     */
    fun showConfirmDialog(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        negativeListener: OnClickListener?,
        onPositive: (ValratecDialog) -> Unit,
    ) = showTwoButtonDialog(title, message, negativeText, positiveText, negativeListener, PositiveButtonClickListener(onPositive))

    /**
     * showProgress keeps the touch choice; showLoading below always blocks touches.
     */
    fun showProgress(cancelable: Boolean) = showLoadingDialog(cancelable)

    fun hideProgress() = dismissLoadingDialog()
    // hooks used by EstimationRequestActivity
    /** Set by a screen whose Braze screen metadata should be filled on start. */
    var initBrazeScreenMetaData = false

    /** The custom-URL key (valratec://...) of the screen, for the screen stack. */
    var viewStackKey: String? = null

    /**
     * The default true shows the non-cancelable loading dialog with touches blocked; false
     * dismisses it.
     */
    fun showLoading(show: Boolean = true) {
        if (show) showLoadingDialog(false) else dismissLoadingDialog()
    }

    /** Takes the focus off the focused input and hides the soft keyboard (used by SelectLocationActivity). */
    fun clearFocusWithInputDevice() {
        // With no focused view nothing happens; otherwise the view loses focus and the keyboard is
        // hidden for its window.
        currentFocus?.let {
            it.clearFocus()
            hideSoftKeyboard(it)
        }
    }

    // hooks used by the payment result screens
    fun finishWithError(message: String?) {
        // The message is queued as a short toast before the activity finishes.
        showErrorMessage(message)
        finish()
    }

    fun showPriceDetail(price: EstimationPriceVO?) {
        // The price is handed to the detail dialog as it is, null included.
        val dialog = kr.co.valratec.widget.dialog.bill.ValratecDetailPriceDialog()
        dialog.priceVO = price
        dialog.show(this, true)
    }
    // hooks used by the tyre list and detail screens
    /** Runs after the view hooks, so a screen can observe its view model once its views exist. */
    open fun observeViewModel() {}
    // hooks used by the tyre reservation screens (TireReservationBy*, TireUsageHistoryDetail)
    /** The reservation payment web page (startReservationWebView, request code 1030) reports back here. */
    open fun onPaymentPageResult(result: ActivityResult) {}

    /** A cancelled reservation's result; no screen of the tree reports one yet. */
    open fun onReservationCancelResult(result: ActivityResult) {}

    /**
     * super runs first; only request code 1030 is wrapped into an ActivityResult and passed to
     * onPaymentPageResult.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1030) {
            onPaymentPageResult(ActivityResult(resultCode, data))
        }
    }

    // hooks used by ChannelIOPluginListener
    /** A chat message arrived: shows its title; 보기 opens the chat. */
    fun showMessagePopup(title: String, onOpen: () -> Unit) {
        // Every button and the back key dismiss the popup; only the positive button also runs
        // onOpen, and the popup has no body text.
        showAlertDialog(title, null, "닫기", "보기",
            { it.dismiss(true) },
            { it.dismiss(true); onOpen() },
            { it.dismiss(true) })
    }
}
