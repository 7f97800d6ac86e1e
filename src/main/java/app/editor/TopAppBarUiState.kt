/*
 * Describes the top bar's undo and redo availability and the save button. By default all are off
 * and there is no save count. of() builds a state from the three values and always leaves
 * saveCount null.
 */
package app.editor

import app.remove.bindings.SaveButtonState

data class TopAppBarUiState(
    val isUndoAvailable: Boolean = false,
    val isRedoAvailable: Boolean = false,
    val saveCount: Int? = null,
    val saveButtonState: SaveButtonState = SaveButtonState.DISABLE,
) {
    companion object {
        fun of(
            isUndoAvailable: Boolean,
            isRedoAvailable: Boolean,
            saveButtonState: SaveButtonState,
        ) = TopAppBarUiState(
            isUndoAvailable = isUndoAvailable,
            isRedoAvailable = isRedoAvailable,
            saveCount = null,
            saveButtonState = saveButtonState,
        )
    }
}
