/*
 * Implements a no-argument function whose behaviour is picked by the integer kind given at
 * construction, with target as the single captured object that each branch casts to the type it
 * needs. Branches inflate view bindings for several activities, build kotlinx.serialization
 * descriptors, return iterators, UUID strings or a share-provider authority, and drive WorkManager
 * enqueueing and rescheduling. Each call to invoke runs exactly one branch, and nothing is kept
 * between calls. A target of the wrong type for its kind fails with ClassCastException, and any
 * kind outside 0 through 16 falls through to the rescheduling branch.
 */
package app.callback

import android.app.job.JobScheduler
import android.os.Build
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewbinding.ViewBindings
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.wmJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits
import com.google.firebase.sessions.UuidGeneratorImpl
import dev.fluttercommunity.plus.share.Share
import app.callbacks.LambdaDispatcher
import kr.co.valratec.R
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.home.fragment.BaseNavFragment
import kr.co.valratec.databinding.ActivityPickPhotoBinding
import kr.co.valratec.databinding.ActivityTireDetailBinding
import kr.co.valratec.databinding.ActivityTireListBinding
import kr.co.valratec.databinding.ActivityTireUsageHistoryDetailBinding
import kr.co.valratec.presentation.mvvm.view.TireDetailActivity
import kr.co.valratec.presentation.mvvm.view.TireListActivity
import kr.co.valratec.presentation.mvvm.view.TireUsageHistoryDetailActivity
import kr.co.valratec.widget.titlebar.ValratecTitleBar
import java.util.HashSet
import java.util.UUID
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl

class DispatchingLambda(val target: Any, val kind: Int) : () -> Any? {

    /**
     * The return type is Any? because branches return Unit, view bindings, descriptors, an Int
     * hash, iterators, strings, or null (kind 10 when the cast to ValratecMainActivity fails).
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<Boolean>
            // Writes true into the captured Compose state, then yields Unit as the result.
            state.value = true
            Unit
        }

        1 -> {
            // TireDetailActivity view binding

            val view = (target as TireDetailActivity).layoutInflater
                .inflate(R.layout.activity_tire_detail, null, false)
                ?: throw NullPointerException("rootView")

            // The layout is inflated with a null parent and attachToRoot false, so the root is
            // left unattached. The cast throws ClassCastException if the layout's root is not a
            // FrameLayout.
            val binding = ActivityTireDetailBinding(view as FrameLayout)

            binding
        }

        2 -> {
            // TireListActivity view binding

            val view = (target as TireListActivity).layoutInflater
                .inflate(R.layout.activity_tire_list, null, false)
                ?: throw NullPointerException("rootView")

            // Same pattern as kind 1: the inflation is detached, and the layout root must be a
            // FrameLayout.
            val binding = ActivityTireListBinding(view as FrameLayout)

            binding
        }

        3 -> {
            // TireUsageHistoryDetailActivity view binding

            val view = (target as TireUsageHistoryDetailActivity).layoutInflater
                .inflate(R.layout.activity_tire_usage_history_detail, null, false)
                ?: throw NullPointerException("rootView")

            // Same pattern as kind 1: the inflation is detached, and the layout root must be a
            // FrameLayout.
            val binding = ActivityTireUsageHistoryDetailBinding(view as FrameLayout)

            binding
        }

        4 -> {
            // Returns the captured object unchanged.
            target
        }

        5 -> {
            // Polymorphic descriptor bound to the serializer's base class

            target as PolymorphicSerializer<*>

            // Builds an OPEN polymorphic descriptor with no type-parameter descriptors. The
            // builder is handed the same serializer with selector 4, and withContext ties the
            // result to the serializer's baseClass.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                *emptyArray<SerialDescriptor>(),
                builder = LambdaDispatcher(target, 4)
            ).withContext(target.baseClass)
        }

        6 -> {
            // Hash code of the descriptor

            target as SerialDescriptorImpl

            // Delegates to hashCodeImpl, passing the descriptor's own k property, and returns the
            // resulting Int.
            target.hashCodeImpl(target.k)
        }

        7 -> {
            // Descriptor for the Unit object serializer

            buildSerialDescriptor(
                "kotlin.Unit",
                StructureKind.OBJECT,
                *emptyArray<SerialDescriptor>(),
                builder = LambdaDispatcher(target as ObjectSerializer<*>, 6)
            )
        }

        8 -> run {
            // PickPhotoActivity view binding

            val view = (target as PickPhotoActivity).layoutInflater
                .inflate(R.layout.activity_pick_photo, null, false)

            // Id of the child view checked last, reported when it is missing
            var missingId = R.id.pickphoto_gv_photos
            // Views are looked up in a fixed order, and missingId is advanced just before each
            // lookup, so the exception names the first view not found. For example, if the grid is
            // found but the permission layout is not, missingId is pickphoto_layout_permission
            // when the throw is reached.
            val photos = ViewBindings.findChildViewById<GridView>(view, R.id.pickphoto_gv_photos)
            if (photos != null) {
                missingId = R.id.pickphoto_layout_permission
                val permissionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pickphoto_layout_permission)
                if (permissionLayout != null) {
                    missingId = R.id.titlebar
                    val titleBar = ViewBindings.findChildViewById<ValratecTitleBar>(view, R.id.titlebar)
                    if (titleBar != null) {
                        // The binding is built only when all three children exist, and the root
                        // must be a LinearLayout.
                        val binding = ActivityPickPhotoBinding(view as LinearLayout, photos, permissionLayout, titleBar)

                        return@run binding
                    }
                }
            }
            // getResourceName turns the numeric id into its full package:type/name form for the
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        9 -> (target as ViewModelStoreOwner).savedStateHandlesVM

        10 -> {
            // This is null when the fragment is detached or its host is not a ValratecMainActivity.
            val activity = (target as BaseNavFragment).activity as? ValratecMainActivity

            activity
        }

        11 -> {
            target as UuidGeneratorImpl

            // Each call gives a fresh random version-4 UUID string. The target is only cast, never
            // read.
            val uuid = UUID.randomUUID()
            val string = uuid.toString()

            string
        }

        12 -> {
            @Suppress("UNCHECKED_CAST")
            val iteratorCapture = (target as Array<Any?>).iterator()
            iteratorCapture
        }

        13 -> {
            target as List<*>
            target.iterator()
        }

        14 -> {
            target as SavedStateRegistryOwner
            // Registers a Recreator built from the same owner on its lifecycle. addObserver
            // returns nothing, so the branch yields Unit.
            target.lifecycle.addObserver(Recreator(target))
        }

        15 -> {
            // Content provider authority used for sharing files

            "${((target as Share).b ?: target.a).packageName}.flutter.share_provider"
        }

        16 -> {
            // Enqueues the continuation after checking it for cycles
            val impl = target as WorkContinuationImpl
            val ids: MutableSet<String> = HashSet()
            ids.addAll(impl.c)
            val prerequisiteIds = WorkContinuationImpl.prerequisitesFor(impl)
            var hasCycles = false
            // Any id from impl.c that also appears among the prerequisite ids counts as a cycle,
            // and the loop stops at the first match.
            for (id in ids) {
                if (prerequisiteIds.contains(id)) {
                    hasCycles = true
                    break
                }
            }
            if (!hasCycles) {
                ids.removeAll(impl.c)
            }

            if (!hasCycles) {

                val manager = impl.workManagerImpl
                val workDatabase = manager.workDatabase
                val configuration = manager.configuration

                // The check and the enqueue run in one transaction. setTransactionSuccessful is
                // reached only if neither call throws, so endTransaction in the finally block
                // rolls back otherwise and the exception propagates.
                workDatabase.beginTransaction()

                var needsScheduling: Boolean
                try {
                    checkContentUriTriggerWorkerLimits(workDatabase, configuration, impl)
                    needsScheduling = EnqueueRunnable.a(impl)
                    workDatabase.setTransactionSuccessful()
                } finally {
                    workDatabase.endTransaction()
                }

                // Schedulers run only after the transaction has ended, and only when
                // EnqueueRunnable.a returned true.
                if (needsScheduling) {
                    Schedulers.schedule(configuration, manager.workDatabase, manager.schedulers)
                }

                Unit
            } else {
                // A cycle aborts before any database work, with the continuation's string form in
                // the message.
                throw IllegalStateException("WorkContinuation has cycles ($target)")
            }
        }

        /**
         * Cancels all system jobs and reschedules eligible work.
         */
        else -> {

            val impl = target as WorkManagerImpl
            val context = impl.applicationContext
            // On API 34 and later, the scheduler from wmJobScheduler is also cleared with
            // cancelAll, before the pending jobs of the system JobScheduler service are cancelled
            // one by one.
            if (Build.VERSION.SDK_INT >= 34) {
                context.wmJobScheduler.cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
            // getPendingJobs may return null. Both null and an empty list skip the cancel loop.
            if (jobs != null && !jobs.isEmpty()) {
                // Cancel every pending job.
                for (jobInfo in jobs) SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
            }
            val workDatabase = impl.workDatabase

            // Reset scheduled state.
            val workSpecDao = workDatabase.workSpecDao() as WorkSpecDao_Impl
            val db = workSpecDao.__db
            // Room check that throws if this runs inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val resetStatement = workSpecDao.l
            // The statement taken from l is acquired here and released in the outer finally. It
            // goes back even when the update or the transaction throws.
            val statement = resetStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                resetStatement.release(statement)
            }

            // Rescheduling runs only after the update has been committed, against the same
            // database and the manager's own schedulers.
            Schedulers.schedule(impl.configuration, workDatabase, impl.schedulers)

            Unit
        }
    }
}
