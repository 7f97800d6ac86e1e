/*
 * Resets the remove-object editor to its empty state, dropping all undo and redo history and every
 * applied object.
 */
package app.removeobj.ui

import app.removeobj.action.ShowEmpty
import kotlinx.coroutines.flow.update

internal suspend fun RemoveObjectViewModel.clearStackSuspend() {
    history.undoStack.clear()
    history.redoStack.clear()
    restoreOriginal()
    appliedObjects.clear()
    appliedObjectsFlow.emit(emptySet())
    setActionState(ShowEmpty)
    uiState.update { it.copy(displayMode = false, showShare = false) }
}
