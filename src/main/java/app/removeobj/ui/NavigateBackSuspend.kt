/*
 * Redoes the latest undone step: moves the top redo entry back onto the undo stack, reloads its
 * image, re-adds its objects and refreshes the undo/redo flags.
 */
package app.removeobj.ui

import androidx.lifecycle.viewModelScope
import app.removeobj.action.ShowLoaded
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun RemoveObjectViewModel.navigateBackSuspend() {
    val f = history.redoStack.pop().apply {
        history.undoStack.push(this)
    }
    val imageId = f.imageId ?: ""
    // The bitmap loads in a separate coroutine, so the state updates below do not wait for it.
    viewModelScope.launch {
        this@navigateBackSuspend.loadBitmapSuspend(imageId)
    }
    this@navigateBackSuspend.appliedObjects.addAll(f.objects)
    this@navigateBackSuspend.appliedObjectsFlow.emit(Rb.n_2.i0(this@navigateBackSuspend.appliedObjects).toSet())
    this@navigateBackSuspend.uiState.update { it.copy(displayMode = history.canUndo(), showShare = history.canRedo()) }
    setActionState(ShowLoaded)
}
