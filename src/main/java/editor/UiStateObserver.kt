/*
 * Passes each changed uri of the UI state to the canvas preview while collecting.
 */
package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Shows every new editor image on the canvas. */
class UiStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Updates that keep the same uri are dropped, so other state changes don't reload the
        // canvas.
        activity.viewModel.uiState
            .map { it.uri }
            .distinctUntilChanged()
            .collect { activity.binding.canvasView.setPreviewImage(it) }
    }
}
