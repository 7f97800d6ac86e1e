/*
 * Calls updateUi for each uiState value, and a new state cancels an earlier update that is still
 * suspended.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class EditorUiObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().uiState.collectLatest(activity::updateUi)
    }
}
