/*
 * Acts as a flow body that collects the owner's state through a tagged operator flow and forwards
 * only values whose indices strictly increase.
 */
package app.bridge

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.wrapper.RemoveObjectBinding
import operators.TaggedOperatorFlow
import rc.G0_2

class StateCollectCoroutine(
    private val owner: RemoveObjectBinding,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val counter = Ref.IntRef()
        // Int.MIN_VALUE lets the first index, even 0, pass the strictly-greater test.
        counter.element = Int.MIN_VALUE
        val stateFlow = owner.stateFlow as G0_2
        val uiState = EditorUiState(2, null)
        val flow = TaggedOperatorFlow(1, stateFlow, uiState)
        // Passing the counter first selects mode 0, which expects IndexedValue items and throws on
        // anything else.
        val indexedCollector =
            IndexedCollector(
                counter,
                collector,
            )
        flow.collect(indexedCollector)
    }
}
