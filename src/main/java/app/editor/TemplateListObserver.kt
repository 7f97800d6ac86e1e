/*
 * Renders the template menu from each templateListUiState value, and a newer state cancels an
 * update that is still suspended.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class TemplateListObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().templateListUiState.collectLatest(activity::updateMenuTemplateListUi)
    }
}
