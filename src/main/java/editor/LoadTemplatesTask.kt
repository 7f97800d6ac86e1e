package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import app.editor.layerBitmapRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edit: a template is rendered from its layers; otherwise the filter, adjustment and
 * layers are rendered into the image; the picture is saved to the gallery.
 */
class LoadTemplatesTask(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // The edit being saved is remembered, so leaving right after asks nothing.
        viewModel.editHistory.stack.lastOrNull()?.let { viewModel.savedSnapshots.add(it) }
        // A template is rendered from its layers, any other edit with the layers drawn over the
        // rendered image; either is saved to the gallery and the saved-image popup follows
        // (SaveImageUiState).
        activity.layerBitmapRenderer()
    }
}
