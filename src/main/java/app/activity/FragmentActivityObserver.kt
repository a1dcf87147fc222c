package app.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FragmentActivityObserver(
    @JvmField val activity: FragmentActivity,
    @JvmField val mode: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                // Drop queued input events once the activity is stopped
                if (event === Lifecycle.Event.ON_STOP) {
                    // peekDecorView returns null rather than creating a decor view, so nothing is
                    // cancelled if no window or decor view exists yet.
                    activity.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }
            // ComponentActivity's own destroy observer: the view model store is cleared unless the
            // activity is only being recreated (its context and fully-drawn reporter are private)
            else -> if (event === Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations) {
                activity.viewModelStore.clear()
            }
        }
    }
}
