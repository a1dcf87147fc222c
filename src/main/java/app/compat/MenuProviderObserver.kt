/*
 * Keeps a menu provider in a MenuHostHelper's provider list only while the observed lifecycle is
 * at or above minState. On the up event for minState it adds the provider to the private list and
 * runs the private invalidate callback. On the matching down event it removes it and invalidates
 * again, and on ON_DESTROY it calls removeMenuProvider.
 */
package app.compat

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MenuProviderObserver(
    @JvmField val menuHost: MenuHostHelper,
    @JvmField val minState: Lifecycle.State,
    @JvmField val menuProvider: MenuProvider
) : LifecycleEventObserver {

    // Shows the provider once the lifecycle reaches minState and hides it again when it drops below.
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val menuHost = menuHost
        val minState = minState
        // For DESTROYED or INITIALIZED, upEvent is null, and since event is never null no event
        // adds the provider.
        val upEvent = when (minState) {
            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
            else -> null
        }
        // The helper's own (private) invalidate callback and provider list.
        val menu = MenuHostHelper::class.java.getDeclaredField("mOnInvalidateMenuCallback").apply { isAccessible = true }.get(menuHost) as Runnable
        @Suppress("UNCHECKED_CAST")
        val host = MenuHostHelper::class.java.getDeclaredField("mMenuProviders").apply { isAccessible = true }.get(menuHost) as MutableList<MenuProvider>
        val menuProvider = menuProvider
        if (event === upEvent) {
            host.add(menuProvider)
            menu.run()
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            menuHost.removeMenuProvider(menuProvider)
        } else if (event === Lifecycle.Event.downFrom(minState)) {
            host.remove(menuProvider)
            menu.run()
        }
    }
}
