/*
 * Packs two unrelated deferred tasks into one Runnable, chosen by the mode each public constructor
 * sets. The first constructor stores views, the message and a context for mode 0, whose run passes
 * them to the full-message view factory's private static layout step. The second stores a trace
 * label, a block, a LiveData and a completer for mode 1, whose run executes the block inside an
 * optional trace section and reports the outcome to both the LiveData and the completer. The
 * fields are shared across modes, so their names don't match what they hold in mode 0.
 */
package app.task

import android.content.Context
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.tracing.Trace
import androidx.work.Operation
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView

class DeferredRunnable private constructor(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any?,
    @JvmField val callback: Any?,
    @JvmField val liveData: Any?,
    @JvmField val completer: Any?
) : Runnable {

    constructor(
        anchorView: View,
        messageView: InAppMessageFullView,
        inAppMessage: InAppMessageFull,
        context: Context,
        contentView: View
    ) : this(0, anchorView, contentView, messageView, inAppMessage, context)

    constructor(
        tracer: Any,
        label: String,
        block: () -> Unit,
        state: MutableLiveData<Operation.State>,
        completer: CallbackToFutureAdapter.Completer<Operation.State>
    ) : this(1, tracer, label, block, state, completer)

    override fun run() {
        when (mode) {
            0 -> {
                // The factory's own (private) layout step for a full in-app message.
                DefaultInAppMessageFullViewFactory::class.java.getDeclaredMethod(
                    "createInAppMessageView\$lambda\$4",
                    View::class.java, InAppMessageFullView::class.java, InAppMessageFull::class.java,
                    Context::class.java, View::class.java
                ).apply { isAccessible = true }.invoke(
                    null,
                    target as View,
                    callback as InAppMessageFullView,
                    liveData as InAppMessageFull,
                    completer as Context,
                    extra as View
                )
            }
            else -> {
                val methodName = extra as String
                val onStart = callback as () -> Unit
                val state = liveData as MutableLiveData<Operation.State>
                val onFinish = completer as CallbackToFutureAdapter.Completer<Operation.State>
                // Tracing is checked once, so the section is ended only if it was begun, even if
                // tracing is switched on or off while the block runs.
                val tracingEnabled = Trace.isEnabled()
                try {
                    if (tracingEnabled) {
                        Trace.beginSection(methodName)
                    }
                    // An exception from the block is caught and posted as FAILURE with that
                    // throwable, so the LiveData and the future see the same outcome and the
                    // block's exception is not rethrown to the caller of run.
                    try {
                        onStart.invoke()
                        state.postValue(Operation.SUCCESS)
                        onFinish.set(Operation.SUCCESS)
                    } catch (throwable: Throwable) {
                        state.postValue(Operation.State.FAILURE(throwable))
                        onFinish.setException(throwable)
                    }
                    Unit
                } finally {
                    if (tracingEnabled) {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
