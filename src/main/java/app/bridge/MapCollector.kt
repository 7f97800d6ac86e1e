/*
 * Forwards each value upstream, tagged with this collector's index. Kind 0 wraps the value in an
 * EditorViewModel for a FlowCollector, and any other kind sends an IndexedValue into a Channel and
 * then yields.
 */
package app.bridge

import app.util.MathUtil
import coroutines.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector(
    private val upstream: Any,
    private val index: Int,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // For kind 0 the value must be a Payload, or the cast throws.
            0 -> (upstream as FlowCollector<Any?>).emit(EditorViewModel(index, value as Payload))
            else -> {
                (upstream as Channel<IndexedValue<Any?>>).send(IndexedValue(index, value))
                // Gives the other collectors a chance to run
                MathUtil.yieldOnce()
            }
        }
    }
}
