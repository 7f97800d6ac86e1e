package app.editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import minebex.CollageUiState
import ixvelio.app.remove.melvovan.data.template.Template

/** The template selected in each collage state of [source]. */
class UiStateSelector(private val source: Flow<CollageUiState>) : Flow<Template?> {
    override suspend fun collect(collector: FlowCollector<Template?>) {
        source.collect { collector.emit(it.selectedTemplate) }
    }
}
