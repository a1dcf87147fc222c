/*
 * Lets each small callback be posted to an executor or handler as a plain Runnable that carries
 * only a target and one argument; run casts both to the types its branch expects. The branches
 * cover work constraint notices, work cancellation and stop notices, a coroutine resume, a font
 * callback, in-app message attachment, back-press wiring, performance cache and trace logging,
 * web-view and community screen actions, and chaining of a transaction executor. Several branches
 * reach private fields or methods by reflection, so they depend on those names existing in the
 * libraries in use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runnables

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkLauncher
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpecDao_Impl
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.home.fragment.BaseNavFragment
import kr.co.valratec.activity.home.fragment.CommunityNavFragment
import kr.co.valratec.model.vo.impl.JsConnectShopReviewVO

/*
 * Runs one of several small tasks, selected by caseIndex,
 * on the target and argument it was created with.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
class DispatchRunnable(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * Any index above 16 falls into the last branch, so an out-of-range index is treated as a
     * time-limiter stop.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                val constraintListeners = target as List<ConstraintListener<Any?>>
                val constraintTracker = argument as ConstraintTracker<*>
                // Listeners are called in list order, and the tracker's state is read again for
                // each one.
                for (listener in constraintListeners) {
                    listener.onConstraintChanged(constraintTracker.state)
                }
            }
            1 -> {
                // The UUID is turned into its string form because the daos, processor and
                // schedulers are all called with the string id.
                val ids = arrayOf((argument as UUID).toString())
                val id = ids[0]
                val workManagerImpl = target as WorkManagerImpl
                val workDatabase = workManagerImpl.workDatabase
                val workSpecDao = workDatabase.workSpecDao()
                val dependencyDao = workDatabase.dependencyDao()
                // Walks the dependency table from the given work, cancelling every unfinished work on the way
                val idsToProcess = mutableListOf(*ids)
                // The walk is depth-first, because removeLast takes the most recently added id.
                // For example, if A has dependents B and C, A is handled, then C and its
                // dependents, then B.
                while (!idsToProcess.isEmpty()) {
                    val currentId = idsToProcess.removeLast() as String
                    val workSpecDaoImpl = workSpecDao as WorkSpecDao_Impl
                    val state = workSpecDaoImpl.getState(currentId)
                    // Work already SUCCEEDED or FAILED keeps its state, but its dependents are
                    // still queued and checked.
                    if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                        // One transaction that marks the work cancelled.
                        workSpecDaoImpl.setCancelledState(currentId)
                    }
                    idsToProcess.addAll((dependencyDao as DependencyDao_Impl).getDependentWorkIds(currentId))
                }
                // Only the original id is stopped in the processor and cancelled in the
                // schedulers; dependents are only marked cancelled in the database.
                val processor = workManagerImpl.processor
                // Logs "Processor cancelling", marks the id cancelled and interrupts its worker.
                processor.stopAndCancelWork(id, 1)
                for (scheduler in workManagerImpl.schedulers as List<Scheduler>) {
                    scheduler.cancel(id)
                }
            }
            2 -> {
                val continuation = target as CancellableContinuation<Unit>
                val handlerContext = argument as CoroutineDispatcher
                with(continuation) {
                    // resumeUndispatched continues the coroutine in the current thread without
                    // dispatching again when the continuation's dispatcher is handlerContext.
                    handlerContext.resumeUndispatched(Unit)
                }
            }
            3 -> {
                val callback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface
                // The callback runs on whichever thread runs this runnable, and the typeface is
                // passed through unchanged.
                callback.onFontRetrieved(typeface)
            }
            4 -> {
                val wrapper = target as DefaultInAppMessageViewWrapper
                // A null view group fails at the !! before anything is attached; the message, its
                // view and the lifecycle listener all come from the wrapper itself.
                val messageView = argument as ViewGroup?
                wrapper.addInAppMessageViewToViewGroup(messageView!!, wrapper.inAppMessage, wrapper.inAppMessageView, wrapper.inAppMessageViewLifecycleListener)
            }
            5 -> {
                val activity = target as FragmentActivity
                // The method is looked up on ComponentActivity, so any FragmentActivity passed
                // here reaches it through its superclass.
                val dispatcher = argument as OnBackPressedDispatcher
                // ComponentActivity's own (private) hook of the dispatcher to the back-invoked callbacks.
                ComponentActivity::class.java.getDeclaredMethod("addObserverForBackInvoker", OnBackPressedDispatcher::class.java)
                    .apply { isAccessible = true }.invoke(activity, dispatcher)
            }
            6 -> {
                val deviceCacheManager = target as DeviceCacheManager
                val context = argument as Context?
                if (deviceCacheManager.sharedPref == null && context != null) {
                    // Only the first non-null context fills the cache. A stored sharedPref is
                    // never replaced, and a null context leaves it empty for a later call; 0 is
                    // Context.MODE_PRIVATE.
                    deviceCacheManager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            7 -> {
                val queue = target as DispatchQueue
                val runnable = argument as Runnable
                // The queue's own (private) enqueue: a full queue throws instead of silently
                // dropping the runnable, then the queue is drained.
                DispatchQueue::class.java.getDeclaredMethod("enqueue", Runnable::class.java)
                    .apply { isAccessible = true }.invoke(queue, runnable)
            }
            8 -> {
                val trace = target as AppStartTrace
                val logBuilder = argument as TraceMetric.Builder
                // The built metric is logged with the foreground-background process state.
                trace.transportManager.log(logBuilder.build() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            9 -> {
                val activity = target as WebViewActivity
                // argument is the toast text.
                activity.showLongToast(argument as String)
            }
            10 -> {
                val vo = argument as JsConnectShopReviewVO
                ValratecActivityManager.startReviewConnectShopActivity(
                    vo.type,
                    vo.id.toString(),
                    target as WebViewActivity
                )
            }
            11 -> {
                val liveNavigator = target as BaseNavFragment
                val prevNav = argument as Ref.IntRef
                // The fragment is told it was unselected only while it is still added and the
                // previous value is not 2; for example, prevNav 2 skips the call.
                if (liveNavigator.isAdded && 2 != prevNav.element) {
                    liveNavigator.onNavUnselected(false)
                }
            }
            12 -> {
                (target as CommunityNavFragment).activity?.let {
                    if (it is ValratecBaseActivity) {
                        it
                    } else null
                }?.let { activity ->
                    val vo = argument as JsConnectShopReviewVO
                    ValratecActivityManager.startReviewConnectShopActivity(vo.type, vo.id.toString(), activity)
                }
            }
            13 -> {
                (target as CommunityNavFragment).activity?.let {
                    if (it is ValratecBaseActivity) {
                        it
                    } else null
                }?.let { activity ->
                    activity.showLongToast(argument as String)
                }
            }
            14 -> {
                val runnable = target as Runnable
                val executor = argument as TransactionExecutor
                // finally makes scheduleNext run even when the task throws, so the executor still
                // moves on while the exception propagates.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            15 -> {
                val jobService = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // false reports the job as finished without asking for a reschedule.
                jobService.jobFinished(params, false)
            }
            16 -> {
                val processor = target as Processor
                val generationId = argument as WorkGenerationalId
                // Listeners are notified while holding the processor's lock, and every one is told
                // false for this generation id.
                val lock = Processor::class.java.getDeclaredField("mLock").apply { isAccessible = true }.get(processor)!!
                synchronized(lock) {
                    // Listeners are called in list order, each with the same generation id.
                    for (listener in Processor::class.java.getDeclaredField("mOuterListeners").apply { isAccessible = true }.get(processor) as List<ExecutionListener>) {
                        listener.onExecuted(generationId, false)
                    }
                }
            }
            else -> {
                // The token is stopped through the limiter's private launcher field with reason 3.
                val timeLimiter = target as TimeLimiter
                val startStopToken = argument as StartStopToken
                (TimeLimiter::class.java.getDeclaredField("launcher").apply { isAccessible = true }.get(timeLimiter) as WorkLauncher).stopWork(startStopToken, 3)
            }
        }
    }
}
