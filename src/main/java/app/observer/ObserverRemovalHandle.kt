package app.observer

import androidx.datastore.core.MulticastFileObserver
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

class ObserverRemovalHandle(
    private val id: Int,
    private val target: Any,
    private val payload: Any,
) : DisposableHandle {
    override fun dispose() {
        when (id) {
            // removeCallbacks does nothing if the runnable already ran or was never posted.
            0 -> (target as HandlerContext).handler.removeCallbacks(payload as Runnable)
            else -> {
                val path = target as String
                val observer = payload as Function1<*, *>
                // The lock covers the lookup, the removal and the map update together.
                synchronized(MulticastFileObserver.b) {
                    val observers = MulticastFileObserver.c
                    // No entry for the path, for example after an earlier dispose emptied it,
                    // means there is nothing to do.
                    val fileObserver = observers[path] as MulticastFileObserver?
                    if (fileObserver != null) {
                        fileObserver.a.remove(observer)
                        // Stop watching the file once nobody listens any more
                        if (fileObserver.a.isEmpty()) {
                            observers.remove(path)
                            fileObserver.stopWatching()
                        }
                    }
                }
            }
        }
    }
}
