package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        val originalContext = coroutineContext
        // SendingCollector and NopCollector are passed through unwrapped; any other collector is
        // wrapped with the original context, so its emissions run back in the caller's context.
        val wrapped = when (collector) {
            is SendingCollector, is NopCollector -> collector
            else -> UndispatchedContextCollector(collector, originalContext)
        }
        // invoke flow in the altered context
        return withContextUndispatched(newContext, wrapped, threadContextElements(newContext)) { flowCollect(it) }
    }

    public override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path: no channel is needed when the capacity is optional
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext // Capture the downstream collect resume context
            val newContext = collectContext.newCoroutineContext(context) // compute resume context
            // The operator adds nothing to the caller's context, so upstream is collected
            // directly, with no channel and no context switch.
            if (newContext == collectContext)
                return flowCollect(collector)
            // Only non-dispatcher elements differ, so upstream can run in newContext without
            // dispatching; a different interceptor falls through to the channel path.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // Slow path: collect through a channel
        super.collect(collector)
    }

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun produceImpl(scope: ProducerScope<T>) {
        // Slow path: every upstream value is sent into the producer's channel.
        flowCollect(SendingCollector(scope))
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
