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
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpecDao_Impl
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import java.util.UUID
import kotlin.collections.I
import kotlin.collections.O
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext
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
class DispatchRunnable(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * Each case casts target and argument to its own pair of types. Pairing them wrongly with
     * caseIndex throws ClassCastException.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                val constraintListeners = target as List<ConstraintListener<Any?>>
                val constraintTracker = argument as ConstraintTracker<*>
                for (listener in constraintListeners) {
                    // Every listener receives the same value, read from the tracker once per
                    // listener.
                    listener.onConstraintChanged(constraintTracker.e)
                }
            }
            1 -> {
                // Here argument must be a UUID and target a WorkManagerImpl. The work is addressed
                // by the UUID's string form.
                val ids = arrayOf((argument as UUID).toString())
                val id = ids[0]
                val workManagerImpl = target as WorkManagerImpl
                val workDatabase = workManagerImpl.workDatabase
                val workSpecDao = workDatabase.workSpecDao()
                val dependencyDao = workDatabase.dependencyDao()
                // Walks the dependency table from the given work, cancelling every unfinished work on the way
                val idsToProcess = I(ids)
                while (!idsToProcess.isEmpty()) {
                    val currentId = O(idsToProcess) as String
                    val workSpecDaoImpl = workSpecDao as WorkSpecDao_Impl
                    val state = workSpecDaoImpl.getState(currentId)
                    // Work that already SUCCEEDED or FAILED skips the update, but its dependents
                    // are still queued below.
                    if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                        val database = workSpecDaoImpl.a
                        database.b()
                        val sharedStatement = workSpecDaoImpl.d
                        // The statement is bound to currentId and is always released back to
                        // sharedStatement, even when executing it throws.
                        val statement = sharedStatement.acquire()
                        statement.bindString(1, currentId)
                        try {
                            database.c()
                            try {
                                statement.k()
                                database.m()
                            } finally {
                                database.j()
                            }
                        } finally {
                            sharedStatement.release(statement)
                        }
                    }
                    idsToProcess.addAll((dependencyDao as DependencyDao_Impl).a(currentId))
                }
                // Only the starting id, not its dependents, is passed to the processor and the
                // schedulers.
                val processor = workManagerImpl.processor
                val wrapper = synchronized(processor.k) {
                    Logger.get().a(Processor.l, "Processor cancelling $id")
                    processor.i.add(id)
                    processor.b(id)
                }
                Processor.interrupt(id, wrapper, 1)
                for (scheduler in workManagerImpl.e as List<Scheduler>) {
                    scheduler.cancel(id)
                }
            }
            2 -> {
                val continuation = target as CancellableContinuationImpl<Unit>
                val handlerContext = argument as HandlerContext
                with(continuation) {
                    // resumeUndispatched resumes the continuation in the current thread instead of
                    // posting it through the handler's dispatch.
                    handlerContext.resumeUndispatched(Unit)
                }
            }
            3 -> {
                val callback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface
                callback.onFontRetrieved(typeface)
            }
            4 -> {
                val wrapper = target as DefaultInAppMessageViewWrapper
                val messageView = argument as ViewGroup?
                `DefaultInAppMessageViewWrapper$open$2`.a(wrapper, messageView)
            }
            5 -> {
                val activity = target as FragmentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            6 -> {
                val deviceCacheManager = target as DeviceCacheManager
                val context = argument as Context?
                if (deviceCacheManager.a == null && context != null) {
                    deviceCacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            7 -> {
                val queue = target as DispatchQueue
                val runnable = argument as Runnable
                // A full queue throws instead of silently dropping the runnable.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            8 -> {
                val trace = target as AppStartTrace
                val logBuilder = argument as TraceMetric.Builder
                trace.c.c(logBuilder.i() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            9 -> {
                val activity = target as WebViewActivity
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
                // prevNav is a shared reference, so its value is read when this runs, not when the
                // task was posted.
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
                // scheduleNext sits in finally, so the next queued task is scheduled even when
                // this one throws.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            15 -> {
                val jobService = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // false tells JobScheduler the job is done and should not be rescheduled.
                jobService.jobFinished(params, false)
            }
            16 -> {
                val processor = target as Processor
                val generationId = argument as WorkGenerationalId
                // Listeners are notified while holding processor.k, and every one is told false
                // for this generation id.
                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(generationId, false)
                    }
                }
            }
            else -> {
                // Every index above 16, and any negative index, lands here.
                val timeLimiter = target as TimeLimiter
                val startStopToken = argument as StartStopToken
                timeLimiter.b.a(startStopToken, 3)
            }
        }
    }
}
