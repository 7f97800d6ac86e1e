package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class ShowSaveDonePopupTask(private val activity: MainEditorActivity) {
    internal suspend fun run() {
        val state = activity.viewModel.saveState
        // collectLatest cancels an unfinished popup check when a newer save state arrives.
        state.collectLatest(activity::showSaveDonePopupIfNeeded)
    }
}
