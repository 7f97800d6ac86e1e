package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class UpdateRemoveTextWireViewsTask(private val activity: MainEditorActivity) {
    internal suspend fun run() {
        val state = activity.viewModel.removeTextWireState
        // collectLatest cancels the previous view update when a newer wire state is emitted.
        state.collectLatest(activity::updateRemoveTextWireViews)
    }
}
