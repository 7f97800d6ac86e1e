package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Shows the auto-AI tooltip over the canvas while the remove text / remove wire panel has
 * something to say about the scan, and hides it when the panel closes (dismissing the tooltip
 * closes the panel, see the editor's action 2).
 */
class CanvasStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.panelState
            .map { it != null }
            .distinctUntilChanged()
            .collect { activity.bottomSheetHelper.setShown(it) }
    }
}
