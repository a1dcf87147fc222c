@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callback2

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl

/** [LifecycleEventObserver] whose behaviour is selected by [kind]. */
class LifecycleDispatchObserver(val target: Any, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Only ON_DESTROY disposes the composition. Every other event is ignored.
            0 -> if (event == Lifecycle.Event.ON_DESTROY) (target as AbstractComposeView).disposeComposition()
            else -> { target as SavedStateRegistryImpl
                when (event) {
                    // isAllowingSavingState is true from ON_START until ON_STOP. All other events leave it unchanged.
                    Lifecycle.Event.ON_START -> target.isAllowingSavingState = true
                    Lifecycle.Event.ON_STOP -> target.isAllowingSavingState = false
                    else -> {}
                } }
        }
    }
}
