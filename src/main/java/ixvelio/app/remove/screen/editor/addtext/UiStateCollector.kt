/*
 * Passes each uiState value to activity.updateUi until the collecting coroutine is cancelled.
 */
package ixvelio.app.remove.screen.editor.addtext

import kotlinx.coroutines.flow.collectLatest

internal class UiStateCollector(
    private val activity: EditorTextInputActivity
) {

    suspend fun collectUiState() {
        activity.viewModel.uiState.collectLatest(activity::updateUi)
    }
}
