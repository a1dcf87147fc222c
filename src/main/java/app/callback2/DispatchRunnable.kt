package app.callback2

import android.os.Trace
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentDialog
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.dispatch2.CallbackAdapter
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.appsflyer.AFLogger
import com.braze.ui.BrazeFeedFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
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
                val view = target as AndroidComposeView
                view.L0 = false
                // F0 must still hold an event that is ACTION_HOVER_EXIT, or this throws before L
                // is called. L0 is already cleared by then.
                val event = view.F0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.L(event)
            }
            1 -> {
                val compat = target as AndroidComposeViewAccessibilityDelegateCompat
                Trace.beginSection("measureAndLayout")
                // Each step gets its own trace section. The finally keeps begin and end paired if
                // a step throws. L is cleared only after both steps finish.
                try {
                    compat.d.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    compat.n()
                } finally {
                    Trace.endSection()
                }
                compat.L = false
            }
            2 -> Utils.closeQuietly(target as ByteArrayInputStream)
            3 -> (target as LottieTask<*>).c()
            4 -> (target as TextInputLayout).e.requestLayout()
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
            6 -> BrazeFeedFragment.m(target as BrazeFeedFragment)
            7 -> ComponentDialog.a(target as ComponentDialog)
            8 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCount = owner.c
                val registry = owner.g
                // ON_STOP follows only if d is set, so ON_STOP is never sent without d having been
                // set here or earlier.
                if (resumedCount == 0) {
                    owner.d = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }
            9 -> (target as ValratecBaseActivity).finish()
            10 -> AFLogger.b(target as Function1<*, *>)
            11 -> com.kakao.ad.a.b.g(target as com.kakao.ad.a.b)
            12 -> {
                val fragment = target as BaseNavFragment
                // The posted run may happen after the fragment is detached, so refresh is skipped
                // then.
                if (fragment.isAdded) {
                    fragment.refresh()
                }
            }
            13 -> (target as MyRequestsNonRepairNavFragment).binding.navmyrequestsRv.scrollToPosition(0)
            14 -> (target as PlatformViewsController).h(false)
            15 -> {
                val initializer = target as WorkInitializer
                val section = CallbackAdapter(initializer, 7)
                (initializer.d as SQLiteEventStore).p(section)
            }
            16 -> RippleHostView.a(target as RippleHostView)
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
            else -> (target as CarouselLayoutManager).C0()
        }
    }
}
