/*
 * Connects a producer to a flow collector by running the producer as a child job and re-emitting
 * its values in send order.
 */
package app.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Starts the producer on a rendezvous channel and re-emits everything it sends.
class ConsumeLoopCoroutine(
    private val sink: FlowCollector<Any?>,
    private val producer: suspend (ChannelScopeWrapper) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Capacity 0 makes each send suspend until this loop receives it, so the producer never
        // runs ahead of the sink.
        val channel = Channel<Any?>(0)
        val job = scope.launch(block = ChannelProducerCoroutine(channel, producer))
        val receiver = channel.iterator()
        while (receiver.hasNext()) {
            sink.emit(receiver.next())
        }
        // This point is reached only after a normal close, because a close with a failure makes
        // hasNext throw.
        job.cancel()
    }
}
