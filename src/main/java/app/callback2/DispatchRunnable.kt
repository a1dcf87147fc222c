package app.callback2

import android.os.SystemClock
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.ComponentDialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.AccessibilityDelegateCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.appsflyer.AFLogger
import com.kakao.ad.common.json.Event
import com.kakao.ad.tracker.KakaoAdTracker
import com.braze.ui.BrazeFeedFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import io.flutter.plugin.platform.PlatformViewsController
import java.io.ByteArrayInputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.home.fragment.BaseNavFragment
import kr.co.valratec.activity.home.fragment.MyRequestsNonRepairNavFragment
import kr.co.valratec.activity.shop.ConnectShopInfoActivity
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.valratec_utils.utils.OnSingleClickListener
import kr.co.valratec.controller.LocationController
import kr.co.valratec.widget.progress.AnimationProgressBar

/** [Runnable] whose action on [target] is selected by [caseId]. */
class DispatchRunnable(val target: Any?, val caseId: Int) : Runnable {
    /**
     * Each caseId casts target to one fixed type, so a mismatched target throws
     * ClassCastException. Any caseId outside 0..21 falls through to CarouselLayoutManager.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val view = target as View
                // The compose view's own last event is private, so a fresh ACTION_HOVER_EXIT
                // (at 0, 0) is sent through its public generic-motion dispatch, which hands it on.
                val now = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0)
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.dispatchGenericMotionEvent(event)
                event.recycle()
            }
            1 -> {
                val compat = target as AccessibilityDelegateCompat
                // getView() is public in the class file; the class is internal to Kotlin.
                val root = compat.javaClass.getMethod("getView").invoke(compat) as ViewRootForTest
                Trace.beginSection("measureAndLayout")
                // Each step gets its own trace section. The finally keeps begin and end paired if
                // a step throws.
                try {
                    @OptIn(ExperimentalComposeUiApi::class) root.measureAndLayoutForTest()
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    compat.sendAccessibilityEvent(root.view, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
                } finally {
                    Trace.endSection()
                }
            }
            2 -> Utils.closeQuietly(target as ByteArrayInputStream)
            // LottieTask's listener notification is private; getResult() is its public read of the
            // result those listeners are given.
            3 -> (target as LottieTask<*>).result
            4 -> (target as TextInputLayout).requestLayout()
            5 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val bar = target as AnimationProgressBar
                // A lastSetTime of 0 means unset. The first frame then sees 0 ms elapsed and
                // does not advance.
                if (bar.lastSetTime == 0L) {
                    bar.lastSetTime = currentTimeMillis
                }
                val targetProgress = bar.targetProgress
                // A target of 0 resets the bar and skips invalidate and the lastSetTime update.
                if (targetProgress == 0) {
                    bar.setProgress(0)
                } else {
                    // With target 100, duration 1000 and 16 ms elapsed, progress grows by 1.6. It
                    // stays a float so fractions add up across frames.
                    val limit = targetProgress.toFloat()
                    // Advance proportionally to the time elapsed since the last frame, capped at the target.
                    bar.curProcess = limit / bar.animationTime * (currentTimeMillis - bar.lastSetTime) + bar.curProcess
                    if (bar.curProcess > limit) {
                        bar.curProcess = limit
                    }
                    bar.lastSetTime = currentTimeMillis
                    // Rounds to the nearest int, so 1.6 is shown as 2.
                    bar.setProgress(bar.curProcess.roundToInt())
                    bar.invalidate()
                }
            }
            6 -> (target as BrazeFeedFragment).view?.findViewById<SwipeRefreshLayout>(com.braze.ui.R.id.braze_feed_swipe_container)?.isRefreshing = false
            7 -> (target as ComponentDialog).onBackPressed()
            8 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.lifecycle as LifecycleRegistry
                // The activity counters are private, so the public lifecycle's state decides:
                // ON_PAUSE while resumed, and ON_STOP only once paused (STARTED), so ON_STOP is
                // never sent before ON_PAUSE.
                if (registry.currentState == Lifecycle.State.RESUMED) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (registry.currentState == Lifecycle.State.STARTED) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            }
            9 -> (target as ValratecBaseActivity).finish()
            10 -> AFLogger.afDebugLog((target as Function1<*, *>).toString())
            11 -> KakaoAdTracker.sendEvent(target as Event)
            12 -> {
                val fragment = target as BaseNavFragment
                // The posted run may happen after the fragment is detached, so refresh is skipped
                // then.
                if (fragment.isAdded) {
                    fragment.refresh()
                }
            }
            13 -> (target as MyRequestsNonRepairNavFragment).binding.navmyrequestsRv.scrollToPosition(0)
            14 -> (target as PlatformViewsController).onEndFrame()
            15 -> {
                val initializer = target as WorkInitializer
                initializer.ensureContextsScheduled()
            }
            // removeRipple() is public in the class file; the class is internal to Kotlin.
            16 -> (target as View).let { it.javaClass.getMethod("removeRipple").invoke(it) }
            17 -> {
                val activity = target as ConnectShopInfoActivity
                // Short descriptions are shown in full; longer ones offer an expand button instead.
                if (activity.headerViewBinding.descriptionText.lineCount <= 4) {
                    // lineCount is 0 before the text is laid out, which takes this branch. The
                    // long branch leaves collapseButton unchanged.
                    activity.headerViewBinding.collapseButton.visibility = View.GONE
                    activity.headerViewBinding.descriptionText.visibility = View.VISIBLE
                    activity.headerViewBinding.expandButton.visibility = View.GONE
                } else {
                    activity.headerViewBinding.descriptionText.visibility = View.GONE
                    activity.headerViewBinding.expandButton.visibility = View.VISIBLE
                }
            }
            18 -> (target as TechshopUsageHistoryDetailActivity).binding.scrollView.fullScroll(View.FOCUS_DOWN)
            19 -> (target as OnSingleClickListener).canClick.set(true)
            20 -> {
                val controller = target as LocationController
                val listener = controller.oneTimeListener
                // onLocationFailed is called at most once per listener because it is cleared afterwards.
                // If onLocationFailed throws, the listener stays set.
                if (listener != null) {
                    listener.onLocationFailed()
                    controller.oneTimeListener = null
                }
            }
            // Only this case accepts a null target, and then it does nothing.
            21 -> (target as Job?)?.cancel(null)
            else -> (target as CarouselLayoutManager).let { it.setCarouselAlignment(it.carouselAlignment) }
        }
    }
}
