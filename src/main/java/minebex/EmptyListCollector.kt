package minebex

import app.util.createAdjustments
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one list from createAdjustments, then the flow collector completes.
 */
private suspend fun FlowCollector<List<*>>.emitAdjustments() {
    emit(createAdjustments())
}

/** Source of the collage's adjust menu: the editor's adjustments, once. */
class TemplateListSource : suspend (FlowCollector<List<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<*>>) {
        collector.emitAdjustments()
    }
}
