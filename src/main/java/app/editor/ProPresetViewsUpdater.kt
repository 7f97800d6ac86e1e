package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Redraws the pro preset views for each proPresetState value, suspending while collection runs.
 */
suspend fun MainEditorActivity.proPresetViewsUpdater() {
    viewModel.proPresetState.collect(::updateProPresetViews)
}
