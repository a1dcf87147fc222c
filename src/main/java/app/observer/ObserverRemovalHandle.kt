/*
 * Implements DisposableHandle with two removal modes, chosen by id. Id 0 removes a posted Runnable
 * from the Handler inside a HandlerContext, which it reads through reflection. Any other id
 * detaches one callback from the shared MulticastFileObserver for a path. That work happens while
 * holding the class's static LOCK, and when the last callback leaves, the observer is dropped from
 * the map and stops watching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.observer

import androidx.datastore.core.MulticastFileObserver
import android.os.Handler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

class ObserverRemovalHandle(
    private val id: Int,
    private val target: Any,
    private val payload: Any,
) : DisposableHandle {
    override fun dispose() {
        when (id) {
            // This removes only pending posts of that Runnable, so a post that has already run is
            // unaffected.
            0 -> (privateField(target as HandlerContext, HandlerContext::class.java, "handler") as Handler).removeCallbacks(payload as Runnable)
            else -> {
                val path = target as String
                val observer = payload as Function1<*, *>
                // The map and the delegate list are changed only while holding LOCK, so they stay
                // consistent with any other code that synchronizes on it.
                synchronized(privateField(null, MulticastFileObserver::class.java, "LOCK")!!) {
                    val observers = MulticastFileObserver.fileObservers
                    // If no observer is registered for the path, nothing happens, so a second
                    // dispose does no harm.
                    val fileObserver = observers[path] as MulticastFileObserver?
                    if (fileObserver != null) {
                        val delegates = privateField(fileObserver, MulticastFileObserver::class.java, "delegates") as MutableList<*>
                        // This removes the first delegate equal to observer, or nothing if it is
                        // absent.
                        delegates.remove(observer)
                        // Stop watching the file once nobody listens any more
                        if (delegates.isEmpty()) {
                            observers.remove(path)
                            fileObserver.stopWatching()
                        }
                    }
                }
            }
        }
    }
}

// A library's private field, read by its name on the class that declares it (owner null: a static one).
private fun privateField(owner: Any?, declaringClass: Class<*>, name: String): Any? =
    declaringClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
