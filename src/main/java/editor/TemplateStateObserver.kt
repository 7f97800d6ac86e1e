package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Shows the canvas's template preview while a template is on the image. */
class TemplateStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.template != null }
            .distinctUntilChanged()
            .collect { activity.binding.canvasView.setTemplatePreviewVisible(it) }
    }
}
