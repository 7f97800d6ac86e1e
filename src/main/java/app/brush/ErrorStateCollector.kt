/*
 * Sends each main view model error to handleError, and a newer error cancels a handler that is
 * still running.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal suspend fun RemoveBackgroundMainEditorFragment.collectErrorState() {
    mainViewModel.errors.collectLatest { handleError(it) }
}
