/*
 * Routes many unrelated library and UI callbacks through one class. Each implemented callback
 * casts target and payload to the types it expects, and methods with more than one behaviour
 * branch on kind. An instance is built with a kind and two untyped values, so calling a method
 * whose kind or casts do not match its construction fails with a cast error. The remote-config
 * paths record fetch status, fetch with a zero interval, cache a fetched container and run the
 * realtime connection attempt. The other paths handle Flutter replies, transport store writes,
 * dialog decoration, work completers, traced component creation and window insets.
 */
package app.dispatch

import android.graphics.drawable.Drawable
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import androidx.work.DirectExecutor
import androidx.work.impl.utils.SerialExecutorImpl
import app.tire.listeners.ScreenClickListener
import app.ui.PickPhotoClickListener
import app.ui.clicks.MultiClickListener
import app.user.DeviceIdConsumer
import app.work.CompleterTask
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.views.IInAppMessageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import com.makeramen.roundedimageview.RoundedImageView
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.googlemaps.Messages
import io.reactivex.functions.Consumer
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.authentication.LoginActivity
import kr.co.valratec.activity.authentication.LoginClickListener
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.common.FinishActivityClickListener
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.flutter.garage.GarageServiceActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.dto.NotificationAction
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.activity.techshop.TechshopActivity
import kr.co.valratec.activity.tire.TireShopReviewActivity
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.NotificationType
import kr.co.valratec.controller.PreloadableDataController
import kr.co.valratec.controller.UserController
import kr.co.valratec.domain.model.AuthModel
import kr.co.valratec.model.vo.impl.CodeVO
import kr.co.valratec.model.vo.impl.NotiMsgVO
import kr.co.valratec.model.vo.impl.NotificationVO
import kr.co.valratec.model.vo.impl.TechshopUserVO
import kr.co.valratec.widget.ImageViewPager
import kr.co.valratec.widget.button.KakaoLoginButton
import kr.co.valratec.widget.button.NaverLoginButton
import kr.co.valratec.widget.dialog.ValratecDialog
import org.apache.commons.lang3.ArrayUtils
import org.apache.commons.lang3.Strings
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.Optional
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

// One shared callback object; [kind] selects which behaviour the implemented interfaces run.
class CallbackDispatcher(val kind: Int, val target: Any?, val payload: Any?) :
    BasicMessageChannel.Reply<Any?>,
    Deferred.DeferredHandler<Any?>,
    OnApplyWindowInsetsListener,
    ValratecBaseActivity.IValratecDialogDecorator,
    SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>,
    ComponentFactory<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    ImageViewPager.ImageViewPagerOnShowPageDelegate,
    Consumer<Any?>,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Builds the traced factory form used by create: kind 10, the wrapped Component as target and
     * the trace section name as payload.
     */
    constructor(name: String, component: Component<*>) : this(10, component, name)

    /**
     * Builds the executor form: kind 18, the ExecutorService as target and the block as payload.
     * attachCompleter's default branch runs that block on that executor.
     */
    constructor(executor: ExecutorService, block: () -> Any?) : this(18, executor, block)

    /**
     * Acts as the gms Continuation. Kind 7 records a remote-config fetch outcome, kind 8 starts a
     * fetch, and any other kind consumes one realtime connection attempt.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Writes last_fetch_status to the fetch handler's shared preferences: -1 plus the
            // fetch time on success, 2 for a throttled failure and 1 for any other failure. A
            // failed task whose exception is null writes nothing.
            7 -> {
                val fetchHandler = target as ConfigFetchHandler
                val fetchTime = payload as Date
                if (task.isSuccessful) {
                    val prefsClient: ConfigSharedPrefsClient = fetchHandler.sharedPrefsClient
                    synchronized(prefsClient.lock) {
                        // Every write here takes the prefs client's lock, so it does not
                        // interleave with other code holding that lock. apply() commits the edit
                        // asynchronously.
                        prefsClient.sharedPreferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val prefsClient: ConfigSharedPrefsClient = fetchHandler.sharedPrefsClient
                            synchronized(prefsClient.lock) {
                                prefsClient.sharedPreferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val prefsClient: ConfigSharedPrefsClient = fetchHandler.sharedPrefsClient
                            synchronized(prefsClient.lock) {
                                prefsClient.sharedPreferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returning the incoming task unchanged lets the next continuation see the
                // original result or failure.
                return task
            }
            // Calls fetchIfExpired with 0L as the minimum fetch interval and the payload map as
            // the extra HTTP headers. The incoming task is treated as the cached-config task.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                return (target as ConfigFetchHandler).fetchIfExpired(
                    task as Task<ConfigContainer>,
                    0L,
                    payload as HashMap<String, String>
                )
            }
            else -> {
                // payload is the task that opened the HTTP connection. target is the realtime
                // client whose connection, retry and auto-fetch fields this branch updates.
                val connectionTask = payload as Task<*>
                val client = target as ConfigRealtimeHttpClient
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                // responseCode stays null when the connection task failed or reading a stream
                // threw first. The retry decision in finally treats null differently from a real
                // status.
                var responseCode: Int? = null
                try {
                    if (!connectionTask.isSuccessful) {
                        // Wrapping the task's failure in an IOException sends it to the same catch
                        // block as a stream failure.
                        throw IOException(connectionTask.exception)
                    }
                    client.connection = connectionTask.result as HttpURLConnection
                    inputStream = client.connection.inputStream
                    errorStream = client.connection.errorStream
                    responseCode = client.connection.responseCode
                    // Only a 200 resets the retry budget to 8, clears the realtime backoff and
                    // starts auto-fetch. Any other status falls through to finally with
                    // responseCode set.
                    if (responseCode == 200) {
                        // client.retriesRemaining is written under the client's monitor here, in the catch block
                        // and alongside client.connectionRunning in the finally block.
                        synchronized(client) {
                            client.retriesRemaining = 8
                        }
                        client.sharedPrefsClient.setRealtimeBackoff(0, ConfigSharedPrefsClient.NO_BACKOFF_TIME)
                        // The auto-fetch object is stored on client.autoFetch before listen()
                        // runs. It is set back to null after the finally block completes.
                        client.startAutoFetch(client.connection).also { client.autoFetch = it }.listen()
                    }
                } catch (e: IOException) {
                    // In the background the retry budget is reset to 8 and nothing is logged. In
                    // the foreground the exception is only logged at debug level.
                    if (client.inBackground) {
                        synchronized(client) {
                            client.retriesRemaining = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // This runs on every path, including the IOException path, so both streams are
                    // handed to client.closeStreams before the retry decision.
                    client.closeStreams(inputStream, errorStream)
                    // connectionRunning is cleared on every path under the client's monitor, the
                    // same lock used for retriesRemaining.
                    synchronized(client) {
                        client.connectionRunning = false
                    }
                    // No retry while in background or when the status code is not retryable
                    val retryable = !(client.inBackground || responseCode != null && !ConfigRealtimeHttpClient.isRetryable(responseCode))
                    // Only a retryable outcome calls client.recordFailedConnection with the current time. A
                    // non-retryable one goes to the branch below instead.
                    if (retryable) {
                        // Example: in the foreground with responseCode null after an IOException,
                        // retryable is true. The failure time is recorded here and
                        // retryWhenBackoffEnds runs below.
                        client.recordFailedConnection(Date(System.currentTimeMillis()))
                    }
                    // An error is propagated only for a known non-200 status when the outcome is
                    // not retryable. A background attempt with no status code still goes to
                    // retryWhenBackoffEnds.
                    if (!retryable && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // For 403 the detail text comes from readErrorMessage on the connection's
                        // error stream. Every other status uses the generic message with the code
                        // filled in.
                        val detail = if (responseCode == 403) ConfigRealtimeHttpClient.readErrorMessage(client.connection.errorStream) else message
                        client.propagateError(FirebaseRemoteConfigServerException(responseCode, 0, detail))
                    } else {
                        client.retryWhenBackoffEnds()
                    }
                }
                // These fields are cleared only after finally completes normally. The branch
                // always returns a completed task holding null.
                client.connection = null
                client.autoFetch = null
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Decodes a Flutter message-channel reply. A list of more than one element is an error made of
     * code, message and details, and a one-element list carries the PlatformTile. Any non-list
     * reply, including null, becomes a connection error for the channel name held in payload.
     */
    override fun reply(reply: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result = target as Messages.Result<Messages.PlatformTile>
        if (reply is List<*>) {
            if (reply.size > 1) {
                result.error(
                    Messages.FlutterError(
                        reply[0] as String,
                        reply[1] as String?,
                        reply[2] as String?
                    )
                )
                return
            }
            // A null in the single slot becomes a "null-error", because the result type here is
            // non-null.
            if (reply[0] == null) {
                result.error(
                    Messages.FlutterError(
                        "null-error",
                        "Flutter api returned null value for non-null return value.",
                        ""
                    )
                )
                return
            }
            result.success(
                reply[0] as Messages.PlatformTile
            )
            return
        }
        result.error(
            Messages.createConnectionError(payload as String)
        )
    }

    /**
     * Shows the pager indicator as a 1-based position over the image count. Example: visitedIndex
     * 0 with 5 images in payload formats the string with 1 and 5. pageSwipe is not read.
     */
    override fun onPageShown(visitedIndex: Int, pageSwipe: Boolean) {
        val activity = target as ConnectShopInfoActivity
        activity.headerViewBinding.shopinfoShopimageIndicator.visibility = View.VISIBLE
        val format = activity.getString(R.string.fmt_showing_index)
        activity.headerViewBinding.shopinfoShopimageIndicator.text =
            String.format(format, visitedIndex + 1, (payload as ArrayList<*>).size)
    }

    /**
     * Acts as an RxJava Consumer. Kind 14 receives a techshop user, kind 15 an error, and any
     * other kind the device instance ID string.
     */
    override fun accept(t: Any?) {
        when (kind) {
            14 -> {
                val user = t as TechshopUserVO
                val listener = target as PreloadableDataController.ITechshopTechshopUserKeyDataListener
                // The listener is called only when mtUserKey is non-null. The loading dialog is
                // dismissed either way when an activity was given.
                if (user.mtUserKey != null) {
                    listener.onUserKey(user.mtUserKey)
                }
                (payload as ValratecBaseActivity?)?.dismissLoadingDialog()
            }
            15 -> {
                // The failure is only logged at debug level. A null listener or null activity is
                // skipped by the safe calls.
                val error = t as Throwable
                ValratecLog.logDebug("ERROR: getAppInit failed: $error")
                (target as PreloadableDataController.IAppInitDataListener?)?.onError()
                (payload as ValratecBaseActivity?)?.dismissLoadingDialog()
            }
            else -> {
                val instanceId = t as String
                ValratecLog.logVerbose("##### DEVICE INSTANCE ID CREATED: $instanceId")
                // The ID is saved to preferences before the delegate is notified. With a null
                // delegate, the Optional is empty and only the save happens.
                PreferenceUtil.putValue(Preference.deviceInstanceId, instanceId)
                Optional.ofNullable(payload as UserController.getDeviceInstanceIDDelegate?)
                    .ifPresent(DeviceIdConsumer(instanceId, 1))
            }
        }
    }

    /**
     * Fans one Provider out to two deferred handlers, target first and then payload. An exception
     * from the first handler prevents the second call.
     */
    override fun handle(provider: Provider<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (target as Deferred.DeferredHandler<Any?>).handle(provider)
        @Suppress("UNCHECKED_CAST")
        (payload as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Acts as the SuccessContinuation. The incoming result is ignored, and the container held in
     * payload is what is cached and returned.
     */
    override fun then(result: Any?): Task<Any?> {
        val cacheClient = target as ConfigCacheClient
        val container = payload as ConfigContainer
        // The cached task is replaced with an already-completed task under the cache client's
        // monitor. The same container is also returned as a new completed task.
        synchronized(cacheClient) {
            cacheClient.cachedContainerTask = Tasks.forResult(container)
        }
        return Tasks.forResult<Any?>(container)
    }

    /**
     * Runs as a SynchronizationGuard critical section. Kind 11 marks the payload events as sent,
     * and any other kind records dropped-event counts.
     */
    override fun execute(): Any? {
        when (kind) {
            11 -> {
                // eventStore is read from the Uploader by reflection. getDeclaredField looks only
                // at the exact runtime class and throws NoSuchFieldException if the name is absent
                // there.
                val eventStore = (target as Uploader).declaredField("eventStore") as SQLiteEventStore
                @Suppress("UNCHECKED_CAST")
                val events = payload as Iterable<PersistedEvent>
                eventStore.recordSuccess(events)
                return null
            }
            else -> {
                val uploader = target as Uploader
                // Each entry maps a key string to an Int count, widened to Long. Example: {"src"
                // to 3} calls recordLogEventDropped(3L, INVALID_PAYLOD, "src"). An empty map
                // records nothing.
                for ((key, value) in payload as HashMap<*, *>) {
                    val count = (value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    (uploader.declaredField("clientHealthMetricsStore") as SQLiteEventStore).recordLogEventDropped(count, reason, key as String)
                }
                return null
            }
        }
    }

    /**
     * Both arguments are required; a null dialog or view throws NullPointerException at the !!
     * unwrap.
     */
    override fun decorate(rootDialog: ValratecDialog?, alertDialogView: View?): View? {
        val dialog = rootDialog!!
        val view = alertDialogView!!
        when (kind) {
            // Kind 3 fills the sign-up conflict dialog for LoginActivity from an
            // AuthConflictResponse. Every child view must be present before anything is bound.
            3 -> {
                // Resolve every required child; report the first missing one
                var id = R.id.dlg_btn_negative
                val negativeButton = ViewBindings.findChildViewById<TextView>(view, id)
                if (negativeButton != null) {
                    id = R.id.dlg_signupconflict_applelogin
                    val appleLogin = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (appleLogin != null) {
                        id = R.id.dlg_signupconflict_email
                        val email = ViewBindings.findChildViewById<TextView>(view, id)
                        if (email != null) {
                            id = R.id.dlg_signupconflict_kakaologin
                            val kakaoLogin = ViewBindings.findChildViewById<KakaoLoginButton>(view, id)
                            if (kakaoLogin != null) {
                                id = R.id.dlg_signupconflict_naverlogin
                                val naverLogin = ViewBindings.findChildViewById<NaverLoginButton>(view, id)
                                if (naverLogin != null) {
                                    id = R.id.dlg_signupconflict_thumbnail
                                    val thumbnail = ViewBindings.findChildViewById<RoundedImageView>(view, id)
                                    if (thumbnail != null) {
                                        id = R.id.dlg_title
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            // the dialog root must be a LinearLayout
                                            view as LinearLayout

                                            // Loads the default profile icon into the thumbnail
                                            // through the activity's request manager,
                                            // center-cropped with a cross-fade.
                                            val activity = target as LoginActivity
                                            activity.requestManager
                                                .`as`(Drawable::class.java)
                                                .load(R.drawable.ico_login_profile)
                                                .transform(CenterCrop())
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into(thumbnail)

                                            val authConflictResponse = payload as AuthModel.AuthConflictResponse

                                            email.text = authConflictResponse.email
                                            // Each provider value shows its own button and gives
                                            // it a click listener. The frame for the third
                                            // provider stays visible in all three cases. A
                                            // provider matching none of the strings leaves
                                            // visibilities and listeners as inflated.
                                            when (authConflictResponse.provider) {
                                                "NAVER" -> {
                                                    naverLogin.visibility = View.VISIBLE
                                                    naverLogin.setOnClickListener(
                                                        LoginClickListener(activity, 0)
                                                    )
                                                    kakaoLogin.visibility = View.GONE
                                                    appleLogin.visibility = View.VISIBLE
                                                }
                                                "KAKAO" -> {
                                                    naverLogin.visibility = View.GONE
                                                    kakaoLogin.visibility = View.VISIBLE
                                                    kakaoLogin.setOnClickListener(
                                                        LoginClickListener(activity, 1)
                                                    )
                                                    appleLogin.visibility = View.VISIBLE
                                                }
                                                "APPLE" -> {
                                                    naverLogin.visibility = View.GONE
                                                    kakaoLogin.visibility = View.GONE
                                                    appleLogin.visibility = View.VISIBLE
                                                    appleLogin.setOnClickListener(
                                                        app.auth.listeners.LoginClickListener(activity, 3)
                                                    )
                                                }
                                            }
                                            // The negative button gets ScreenClickListener(dialog,
                                            // 3) whatever the provider is.
                                            negativeButton.setOnClickListener(
                                                ScreenClickListener(dialog, 3)
                                            )
                                            return view
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the stored id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // The default kind builds the photo-access dialog for PickPhotoActivity. The title
                // is fixed text, and the message is the activity's permission text, or empty when
                // that is null.
                val title = view.findViewById<View>(R.id.dlg_title)
                (title as TextView).text = "사진 접근 허용"
                val message = view.findViewById<View>(R.id.dlg_message) as TextView
                val activity = target as PickPhotoActivity
                message.text = activity.requestPermissionText ?: ""

                // The positive button receives the permission array from payload. The dialog's
                // dismiss listener is set to finish the activity.
                @Suppress("UNCHECKED_CAST")
                view.findViewById<View>(R.id.dlg_btn_positive)
                    .setOnClickListener(
                        MultiClickListener(
                            dialog,
                            activity,
                            payload as Array<String>,
                            1
                        )
                    )
                view.findViewById<View>(R.id.dlg_btn_gohome)
                    .setOnClickListener(PickPhotoClickListener(activity, 2))
                dialog.dismissListener = FinishActivityClickListener(activity)
                return view
            }
        }
    }

    /**
     * Acts as a CallbackToFutureAdapter resolver, whose return value serves as the future's debug
     * tag. Kind 17 runs the block on a SerialExecutorImpl and returns "setForegroundAsync". Other
     * kinds run it on the ExecutorService and return Unit.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            17 -> {
                val observable = AtomicBoolean(false)
                val onCancel = Runnable { observable.set(true) }
                val executor = DirectExecutor.INSTANCE
                // With no cancellation future, no listener is added and the flag stays false.
                // The direct executor runs the listener on the cancelling thread, so the flag
                // is set without waiting for another executor.
                completer.addCancellationListener(onCancel, executor)

                // CompleterTask gets the cancellation flag, the completer and the block from
                // payload. This branch also passes 12, which the default branch omits.
                @Suppress("UNCHECKED_CAST")
                val task = CompleterTask(observable, completer, payload as () -> Any?, 12)
                (target as SerialExecutorImpl).execute(task)

                return "setForegroundAsync"
            }
            else -> {
                val observable = AtomicBoolean(false)
                val onCancel = Runnable { observable.set(true) }
                val executor = DirectExecutor.INSTANCE
                // Uses the same cancellation wiring as kind 17: a flag set directly on the
                // cancelling thread and read by CompleterTask.
                completer.addCancellationListener(onCancel, executor)

                @Suppress("UNCHECKED_CAST")
                val task = CompleterTask(
                    observable, completer, payload as () -> Any?
                )

                (target as ExecutorService).execute(task)

                return Unit
            }
        }
    }

    /**
     * Wraps the component's own factory in a trace section named by payload. The finally block
     * ends the section even when create throws, keeping begin and end paired on the thread.
     */
    override fun create(container: ComponentContainer): Any? {
        val name = payload as String
        val component = target as Component<*>

        try {
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * The insets are returned unchanged, so this listener passes them on without consuming them.
     * Only the first call on a view that has not applied insets forwards them to it.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val wrapper = payload as DefaultInAppMessageViewWrapper
        // The in-app message view takes the insets once; later passes leave it as it is.
        val messageView = target as IInAppMessageView
        if (!messageView.hasAppliedWindowInsets) {
            messageView.applyWindowInsets(insets)
        }
        return insets
    }

    /** The code-to-action mapping lives in ValratecMainActivity.handleNotificationAction. */
    fun handleNotificationAction(codes: ArrayList<*>) {
        (target as ValratecMainActivity).handleNotificationAction(payload as NotificationVO, codes)
    }

    /** Reads a field the served library keeps private (the uploader's stores). */
    private fun Any.declaredField(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
