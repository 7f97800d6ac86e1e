/*
 * Loads every item from the binding's pairs, starts the binding's job, and then emits the loaded
 * items one by one in order.
 */
package app.bridge

import app.wrapper.RemoveObjectBinding
import kotlinx.coroutines.flow.FlowCollector

class ItemEmitter(private val scope: RemoveObjectBinding) {
    suspend fun emitAll(collector: FlowCollector<IndexedValue<Any?>>) {
        val items = scope.pairs.loadItems()
        scope.job.start()
        items.forEach { item ->
            collector.emit(item)
        }
    }
}
