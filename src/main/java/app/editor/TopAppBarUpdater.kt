package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Updates the top app bar for each menuState value, suspending while collection runs.
 */
suspend fun MainEditorActivity.topAppBarUpdater() {
    viewModel.menuState.collect(::updateTopAppBar)
}
