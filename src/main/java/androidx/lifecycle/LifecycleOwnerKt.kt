@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * [kotlinx.coroutines.CoroutineScope] tied to this [LifecycleOwner]'s [Lifecycle].
 *
 * The scope is created once and stored on the [Lifecycle]; it is bound to the immediate
 * [Dispatchers.Main] dispatcher.
 */
public val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() {
        val lifecycle = this.lifecycle
        while (true) {
            val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            // Another thread may have stored a scope first; then the loop returns that one
            if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                // Only the scope that won the compare-and-set is registered, so a lifecycle never
                // gets two registered scopes; a losing new scope is dropped unregistered.
                newScope.register()
                return newScope
            }
        }
    }
