/*
 * Acts as a producer body that builds a chained flow over the owner's state flow and sends every
 * resulting value into the wrapper's channel.
 */
package app.bridge

import kotlinx.coroutines.flow.Flow
import app.preferences.TaggedFlow
import rc.j0_2
import rc.w_2

class FilterCollectCoroutine(
    private val owner: FilterSource,
) : suspend (ChannelScopeWrapper) -> Unit {
    override suspend fun invoke(wrapper: ChannelScopeWrapper) {
        // The cast throws if the owner's state flow is not a SourceFlow.
        val sourceFlow = owner.state.flow as SourceFlow
        val keySelector = KeySelector(2, null)
        val selectedFlow = w_2(keySelector, sourceFlow)
        val loader = ImageLoader(owner, null)
        val flowBlock = FlowBlock(selectedFlow, loader, null)
        val wrappedFlow = j0_2(flowBlock)
        // The chained flow is tagged 3 and given a second transform that takes the owner before it
        // is collected.
        val resultFlow: Flow<Any?> = FlowOperators.applyTransform(TaggedFlow(wrappedFlow, 3), ImageLoader(2, null, owner))
        // Tag 0 sends each value through the wrapper, suspending until the channel accepts it.
        resultFlow.collect(ForwardingCollector(wrapper, 0))
    }
}
