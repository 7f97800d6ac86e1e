/*
 * Works as a flow body: each collection runs the producer in a new scope and re-emits whatever it
 * sends to the collector.
 */
package app.bridge

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ChannelLaunchCoroutine(
    private val producer: suspend (ChannelScopeWrapper) -> Unit,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        coroutineScope(ConsumeLoopCoroutine(collector, producer))
    }
}
