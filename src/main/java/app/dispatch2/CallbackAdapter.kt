/*
 * One class implements several callback interfaces from Android, Compose, Google Play services
 * tasks, the transport runtime, RxJava and the image pager, and sends each call on to the object
 * it wraps. The integer kind picks which target type and which action a call uses. The same
 * instance must therefore be built with a kind that fits the interface it is handed to, and with a
 * target of the matching class. A mismatch ends in a ClassCastException at the cast inside the
 * called method. Some branches reach private fields of library classes through reflection, so they
 * depend on those field names existing at run time.
 */
package app.dispatch2

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.snapshots.ObserverHandle

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.EventType
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.kakao.sdk.auth.TalkAuthCodeActivity
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.AuthErrorResponse
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.util.KakaoJson

import io.reactivex.functions.Consumer

import kotlin.text.Charsets

import kotlinx.serialization.builtins.nullable

import kr.co.valratec.activity.common.dto.ImageItem
import kr.co.valratec.activity.estimation.fragment.FullScreenImagePagerFragment
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.fragment.MyRequestsRepairNavFragment
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.activity.shop.ReviewListCallback
import kr.co.valratec.widget.ImageViewPager
import app.review.ReviewShopCallback
import app.bridge.TechshopReviewCallback
import app.bridge.TechshopUsageHistoryDetailHandler
import app.shop.ShopInfoLoadSubscriber
import app.shop.ShopInfoReviewCallback

/**
 * The target is held as Any? and cast in each method. The kinds read here are 0 for activity
 * results, 4, 5, 6 and others for critical sections, and 9 to 28 for the consumer, while the
 * secondary constructor uses 18. A kind means something only together with the interface method
 * that is called.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    ActivityResultCallback<Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    Consumer<Any?>,
    ImageViewPager.ImageViewPagerOnTouchPageDelegate,
    ObserverHandle {

    /**
     * Wraps a two-argument function with kind 18; dispose casts target back to a function and does not
     * look at kind.
     */
    constructor(function: Function2<*, *, *>) : this(function, 18)

    override fun dispose() {
        // This cast throws ClassCastException if the adapter was built with a target that is not a
        // two-argument function, whatever its kind.
        val lambda = target as Function2<*, *, *>
        // Reading the snapshot apply-observer list and writing the new list back happen under one
        // lock, so no other code holding the snapshot lock can change it between the read and the
        // write. Compose keeps both private, so they are reached through its file class.
        val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        val applyObservers = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }
        synchronized(snapshotKt.getMethod("getLock").invoke(null)!!) {
            // List minus returns a new list without the first element equal to the lambda. If the
            // lambda is not in the list, the list written back has the same elements as before.
            applyObservers.set(null,
                (applyObservers.get(null) as List<*>) - lambda)
        }
    }

    override fun accept(t: Any?) {
        // Kinds 9 to 12, 14 to 16 and 19 to 26 each map to one of four callback types. Every kind
        // not listed, for example 17 or 18, falls to the else branch and is cast to a
        // usage-history handler.
        when (kind) {
            9 -> {
                (target as ReviewShopCallback).invoke(t)
                return
            }
            10 -> {
                (target as ReviewShopCallback).invoke(t)
                return
            }
            11 -> {
                (target as ReviewShopCallback).invoke(t)
                return
            }
            12 -> {
                (target as ReviewShopCallback).invoke(t)
                return
            }
            13 -> {
                (target as ShopInfoLoadSubscriber).invoke(t)
                return
            }
            14 -> {
                (target as ReviewListCallback).invoke(t)
                return
            }
            15 -> {
                (target as ShopInfoReviewCallback).invoke(t)
                return
            }
            16 -> {
                (target as ShopInfoReviewCallback).invoke(t)
                return
            }
            19 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            20 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            21 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            22 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            23 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            24 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            25 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            26 -> {
                (target as TechshopReviewCallback).invoke(t)
                return
            }
            27 -> {
                (target as TechshopUsageHistoryDetailHandler).invoke(t)
                return
            }
            28 -> {
                (target as TechshopUsageHistoryDetailHandler).invoke(t)
                return
            }
            else -> {
                (target as TechshopUsageHistoryDetailHandler).invoke(t)
                return
            }
        }
    }

    override fun onActivityResult(t: Any?) {
        // The cast assumes the launcher produced an ActivityResult. Kind 0 handles the
        // repair-requests fragment, and any other kind treats the target as the KakaoTalk auth
        // activity.
        val result = t as ActivityResult
        when (kind) {
            0 -> {
                // A result other than RESULT_OK leaves the fragment as it is. On RESULT_OK with no
                // main activity attached, nothing happens either.
                if (result.resultCode == Activity.RESULT_OK) {
                    val mainActivity = (target as MyRequestsRepairNavFragment).mainActivity
                    if (mainActivity != null) {
                        mainActivity.navigateTo(ValratecMainActivity.NavIndex.HOME)
                        return
                    }
                    return
                }
                return
            }
            else -> {
                val h = TalkAuthCodeActivity.Companion
                val activity = target as TalkAuthCodeActivity
                val extras = Bundle()
                val data = result.data
                // Missing result data is checked before the result code and reported as Cancelled.
                // So a result with code -1 but no intent still reports Cancelled.
                if (data == null) {
                    activity.sendError(
                        ClientError(ClientErrorCause.Cancelled)
                    )
                    return
                } else {
                    // Only 0 (RESULT_CANCELED) and -1 (RESULT_OK) are handled. Any other code,
                    // such as RESULT_FIRST_USER, throws IllegalArgumentException to the caller.
                    when (result.resultCode) {
                        0 -> {
                            activity.sendError(
                                ClientError(ClientErrorCause.Cancelled)
                            )
                            return
                        }
                        -1 -> {
                            val resultExtras = data.extras
                            // Even with RESULT_OK, an intent that has no extras gives an Unknown
                            // client error, and no URL is sent back.
                            if (resultExtras == null) {
                                activity.sendError(
                                    ClientError(ClientErrorCause.Unknown, "No result from KakaoTalk.")
                                )
                                return
                            } else {
                                val error = resultExtras.getString(activity.errorKey)
                                val errorDescription = resultExtras.getString(activity.errorDescriptionKey)
                                // access_denied is the one error string turned into a plain
                                // Cancelled error rather than an AuthError.
                                if (error == "access_denied") {
                                    activity.sendError(
                                        ClientError(ClientErrorCause.Cancelled)
                                    )
                                    return
                                } else if (error != null) {
                                    val json = KakaoJson
                                    // The error string is decoded as a nullable AuthErrorCause. If
                                    // decoding yields null, the cause falls back to Unknown, and
                                    // the raw string and description are still kept in the
                                    // response.
                                    val cause = json.fromValue(
                                        error,
                                        AuthErrorCause.serializer().nullable
                                    ) as AuthErrorCause?
                                    activity.sendError(
                                        AuthError(
                                            302,
                                            cause ?: AuthErrorCause.Unknown,
                                            AuthErrorResponse(
                                                error,
                                                errorDescription ?: "no error description"
                                            )
                                        )
                                    )
                                    return
                                } else {
                                    // When there is no error, the redirect URL string from the
                                    // extras is parsed into a Uri and stored under key.url, which
                                    // is the bundle handed to the result receiver.
                                    extras.putParcelable(
                                        "key.url",
                                        Uri.parse(
                                            resultExtras.getString("com.kakao.sdk.talk.redirectUrl")
                                        )
                                    )
                                    // The result goes back through activity.resultReceiver before finish.
                                    // overridePendingTransition(0, 0) right after finish turns off
                                    // the closing animation.
                                    activity.resultReceiver.send(-1, extras)
                                    activity.finish()
                                    activity.overridePendingTransition(0, 0)
                                    return
                                }
                            }
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
            }
        }
    }

    override fun onPageTap(position: Int) {
        val activity = target as ConnectShopInfoActivity
        val images = activity.data.image
        // Nothing opens unless the shop has at least one image and a name. Both are read from
        // activity.data again below.
        if (!images.isNullOrEmpty() && activity.data.name != null) {
            // Each image URL becomes an ImageItem whose second argument is an empty string.
            val imageItems = activity.data.image!!.map { ImageItem(it.url, "") }
            val shopName = activity.data.name
            val fragment = FullScreenImagePagerFragment()
            fragment.items = ArrayList(imageItems)
            // The pager adapter is told the data changed only when the fragment already has a
            // binding. Otherwise this step notifies nothing.
            val binding = fragment.bindingIfCreated
            if (binding != null) {
                binding.fullscreenimagepagerIvp.adapter?.notifyDataSetChanged()
            }
            fragment.title = shopName
            // pageIndex is the tapped position, so a tap on the third image (position 2) opens the
            // full-screen pager on that image.
            fragment.pageIndex = position
            // The fragment is added under the tag FullScreenImagePager, and the photo-view event
            // is sent only after the add call.
            activity.addFragment(fragment, "FullScreenImagePager")
            activity.sendAmplitudeEvent("View Shop Detail Photo")
        }
    }

    override fun then(t: Any?): Task<Any?> {
        ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        // The argument t is not used. The returned Task is already complete and carries the
        // FetchResponse held as the target, so continuations chained on it get that response.
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    override fun execute(): Any? {
        // Kinds 4 and 5 work on the event store directly, and kind 6 on the uploader's metrics
        // store. Every other kind works on a work initializer.
        when (kind) {
            4 -> {
                // The store reads every row of log_event_dropped in one transaction; if the read
                // throws, the transaction is rolled back.
                return (target as SQLiteEventStore).loadClientMetrics()
            }
            5 -> {
                // Whatever cleanUp returns is passed straight back as the result of the critical
                // section.
                return (target as SQLiteEventStore).cleanUp()
            }
            6 -> {
                // The store is read from a private field of the uploader. If the field is absent,
                // getDeclaredField throws NoSuchFieldException.
                val store = (target as Uploader).declaredField("clientHealthMetricsStore") as SQLiteEventStore
                // Null is returned after the reset, because this branch produces no value of its
                // own.
                store.resetClientMetrics()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                val store = initializer.declaredField("store") as SQLiteEventStore
                val contexts =
                    store.loadActiveContexts()
                // Each active transport context gets one schedule call with the same fixed
                // arguments, and the scheduler field is read again on each pass. With no active
                // contexts the loop does nothing and null is returned.
                for (transportContext in contexts) {
                    (initializer.declaredField("scheduler") as JobInfoScheduler).schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    override fun apply(t: Any?): Any? {
        // The event is encoded with the sessions encoder and returned as UTF-8 bytes. The target
        // is only cast, so a target that is not an EventGDTLogger throws before any encoding.
        val sessionEvent = t as SessionEvent
        target as EventGDTLogger
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
        // The logged name comes from EventType.SESSION_START and not from the event passed in.
        val eventName = EventType.SESSION_START.name
        Log.d("FirebaseSessions", "Session Event Type: " + eventName)
        val encodedMessage = encoded.toByteArray(Charsets.UTF_8)
        return encodedMessage
    }

    /** Reads a field the served library keeps private (the uploader's and initializer's stores). */
    private fun Any.declaredField(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
