package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edit: a template is rendered and saved by the screen; otherwise the filter and
 * adjustment are rendered into the image and its result screen opens.
 */
class LoadTemplatesTask(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        if (viewModel.uiState.value.template != null) {
            activity.saveTemplateImage()
        } else {
            val uri = viewModel.exportImage()
            // The edit being saved is remembered, so leaving right after asks nothing.
            viewModel.editHistory.stack.lastOrNull()?.let { viewModel.savedSnapshots.add(it) }
            viewModel.openResult(uri, viewModel.uiState.value.service ?: "editor", false)
        }
    }
}
