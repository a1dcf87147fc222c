/*
 * Builds the Bundle saved for a target, with kind picking how: 0 saves a Compose saveable
 * registry, 1 an activity result registry, any other value a saved-state handle. Each call returns
 * a new Bundle filled from the target's state at that moment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callback2

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.internal.SavedStateHandleImpl
import androidx.savedstate.SavedStateRegistry

/** [SavedStateRegistry.SavedStateProvider] whose behaviour is selected by [kind]. */
class StateBundleProvider(val target: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        when (kind) {
            // Each saved list is stored under its key as a parcelable ArrayList, copied into a new
            // ArrayList only when it isn't one already.
            0 -> { val map = (target as SaveableStateRegistry).performSave()
                @Suppress("UNCHECKED_CAST")
                return Bundle().apply { map.forEach { (key, list) -> putParcelableArrayList(key, (if (list is ArrayList<*>) list else ArrayList(list)) as ArrayList<Parcelable>) } } }
            // The result registry writes its own entries into the empty bundle.
            1 -> return Bundle().also { (target as FragmentActivity).activityResultRegistry.onSaveInstanceState(it) }
            else -> { target as SavedStateHandleImpl
                // Values from the mutable flows and the providers are first written into the
                // regular map, so the bundle holds their current values. toMap iterates over a copy.
                @Suppress("UNCHECKED_CAST")
                val providers = SavedStateHandleImpl::class.java.getDeclaredField("providers")
                    .apply { isAccessible = true }.get(target) as Map<String, SavedStateRegistry.SavedStateProvider>
                target.mutableFlows.toMap().forEach { (key, hot) -> target.set(key, hot.value) }
                // Providers are written after the flows, so if a key has both, the provider's
                // value is the one saved.
                providers.toMap().forEach { (key, provider) -> target.set(key, provider.saveState()) }
                return bundleOf(*target.regular.map { (key, value) -> Pair(key, value) }.toTypedArray()) }
        }
    }
}
