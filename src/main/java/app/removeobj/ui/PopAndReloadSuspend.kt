/*
 * Undoes the latest step: moves the top undo entry to the redo stack, shows the image of the new
 * top entry or the original image when no history is left, and removes that step's objects.
 */
package app.removeobj.ui

import androidx.lifecycle.viewModelScope
import app.removeobj.action.ShowIdle
import app.util.peekOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun RemoveObjectViewModel.popAndReloadSuspend() {
    val f = history.undoStack.pop().apply {
        history.redoStack.push(this)
    }
    // hasEntries decides between reloading a stored result and falling back to the original image.
    if (history.hasEntries()) {
        val id = history.undoStack.peekOrNull()?.imageId ?: ""
        viewModelScope.launch { this@popAndReloadSuspend.loadBitmapSuspend(id) }
    } else this@popAndReloadSuspend.restoreOriginal()
    this@popAndReloadSuspend.uiState.update { it.copy(displayMode = history.canUndo(), showShare = history.canRedo()) }
    this@popAndReloadSuspend.appliedObjects.removeAll(f.objects)
    this@popAndReloadSuspend.appliedObjectsFlow.emit(this@popAndReloadSuspend.appliedObjects.toSet())
    setActionState(ShowIdle)
}
