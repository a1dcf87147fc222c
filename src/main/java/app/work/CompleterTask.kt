package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a block for a future's completer: once the future is cancelled the block is skipped;
 * otherwise the block's result, or what it throws, goes to the completer. kind is the caller's
 * case number; every kind does the same work.
 */
class CompleterTask(
    val cancelled: AtomicBoolean,
    val completer: CallbackToFutureAdapter.Completer<Any?>,
    val block: () -> Any?,
    val kind: Int = 0,
) : Runnable {
    override fun run() {
        if (cancelled.get()) {
            return
        }
        try {
            completer.set(block())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
