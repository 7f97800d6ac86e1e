package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.remove.bindings.SaveButtonState

/** Keeps the top bar's undo, redo and save buttons in step with the edit history. */
class TopBarStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.topAppBarState.collect { state ->
            val topAppBar = activity.binding.topAppBar
            topAppBar.setUndoButtonEnabled(state.isUndoAvailable)
            topAppBar.setRedoButtonEnabled(state.isRedoAvailable)
            topAppBar.setSaveCount(state.saveCount)
            // Save shows once there is an edit to save (or a limit to show).
            topAppBar.setSaveButtonVisible(state.saveButtonState != SaveButtonState.DISABLE)
        }
    }
}
