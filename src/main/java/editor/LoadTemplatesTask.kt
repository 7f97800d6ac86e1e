package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import app.editor.layerBitmapRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edit: a template is rendered and saved by the screen; otherwise the filter, adjustment
 * and layers are rendered into the image, which is saved to the gallery.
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
            // The edit being saved is remembered, so leaving right after asks nothing.
            viewModel.editHistory.stack.lastOrNull()?.let { viewModel.savedSnapshots.add(it) }
            // The layers are drawn over the rendered image and saved to the gallery; the saved-image
            // popup follows (SaveImageUiState).
            activity.layerBitmapRenderer()
        }
    }
}
