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
            // putParcelableArrayList needs an ArrayList, so other lists are copied. The unchecked
            // cast does not verify that the elements are Parcelable.
            0 -> { val map = (target as SaveableStateRegistry).performSave()
                @Suppress("UNCHECKED_CAST")
                return Bundle().apply { map.forEach { (key, list) -> putParcelableArrayList(key, (if (list is ArrayList<*>) list else ArrayList(list)) as ArrayList<Parcelable>) } } }
            1 -> return ComponentActivity.f(target as FragmentActivity)
            else -> { target as SavedStateHandleImpl
                // Values from d and b are first written into a, so the bundle holds their current
                // values. toMap iterates over a copy.
                target.d.toMap().forEach { (key, hot) -> target.a(hot.value, key) }
                target.b.toMap().forEach { (key, provider) -> target.a(provider.a(), key) }
                return bundleOf(*target.a.map { (key, value) -> Pair(key, value) }.toTypedArray()) }
        }
    }
}
