/*
 * Reacts to lifecycle events in one of two ways chosen by mode. With mode 0 it removes the
 * MenuProvider in extra from the MenuHostHelper target once the owner is destroyed. With any other
 * mode it ties a LifecycleController target to the owner's state: on DESTROYED it cancels the Job
 * in extra and finishes the controller, below RESUMED it pauses the controller's dispatch queue,
 * and otherwise it resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Job

class LifecycleDispatchObserver(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val menuHost = target as MenuHostHelper
                if (event === Lifecycle.Event.ON_DESTROY) {
                    menuHost.removeMenuProvider(extra as MenuProvider)
                }
            }
            else -> {
                // The state is read from the source on every event, so pause and resume follow
                // each transition; for example, ON_PAUSE leaves the owner at STARTED, which
                // compares below RESUMED and pauses.
                if ((source.lifecycle as LifecycleRegistry).currentState === Lifecycle.State.DESTROYED) {
                    (extra as Job).cancel(null)
                    (target as LifecycleController).finish()
                } else if ((source.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.RESUMED) < 0) {
                    // Below RESUMED: pause the dispatch queue
                    dispatchQueueCall(target as LifecycleController, "pause")
                } else {
                    val controller = target as LifecycleController
                    // Resumes only a paused queue (then drains it). It throws
                    // IllegalStateException if the queue is already finished.
                    dispatchQueueCall(controller, "resume")
                }
            }
        }
    }
}

// Calls a method of the controller's own (private) dispatch queue.
private fun dispatchQueueCall(controller: LifecycleController, method: String) {
    // A null field value fails here with NullPointerException, and a method name the queue lacks
    // makes getMethod throw.
    val queue = LifecycleController::class.java.getDeclaredField("dispatchQueue").apply { isAccessible = true }.get(controller)!!
    queue.javaClass.getMethod(method).invoke(queue)
}
