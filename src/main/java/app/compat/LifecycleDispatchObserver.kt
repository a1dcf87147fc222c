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

    /**
     * A mode of 0 expects a MenuHostHelper target and a MenuProvider extra. Any other mode expects
     * a LifecycleController and a Job; a mismatched pairing throws ClassCastException.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val menuHost = target as MenuHostHelper
                if (event === Lifecycle.Event.ON_DESTROY) {
                    menuHost.removeMenuProvider(extra as MenuProvider)
                }
            }
            else -> {
                // DESTROYED is tested first because it also compares below RESUMED. Otherwise the
                // next branch would only pause instead of tearing down.
                if ((source.lifecycle as LifecycleRegistry).currentState === Lifecycle.State.DESTROYED) {
                    (extra as Job).cancel(null)
                    (target as LifecycleController).a()
                } else if ((source.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.RESUMED) < 0) {
                    // Below RESUMED: pause the dispatch queue
                    (target as LifecycleController).b.a = true
                } else {
                    val controller = target as LifecycleController
                    val dispatchQueue = controller.b
                    // Resumes only a paused queue. The check throws IllegalStateException if the
                    // queue's b flag is already set.
                    if (dispatchQueue.a) {
                        check(!dispatchQueue.b) { "Cannot resume a finished dispatcher" }
                        controller.b.a = false
                        controller.b.a()
                    }
                }
            }
        }
    }
}
