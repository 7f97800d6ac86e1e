/*
 * Emits the list returned by initialItems() once to this collector.
 */
package app.editor

import app.util.initialItems
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<*>>.emitInitialItems() {
    return emit(initialItems())
}
