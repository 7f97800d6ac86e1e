package minebex

import app.util.createAdjustments
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one list from createAdjustments, then the flow collector completes.
 */
private suspend fun FlowCollector<List<*>>.emitAdjustments() {
    emit(createAdjustments())
}
