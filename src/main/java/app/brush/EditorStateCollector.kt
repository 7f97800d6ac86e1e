/*
 * Through h, passes the editor view model's editorState values to the fragment's updateUiState.
 */
package app.brush

import rc.h
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.EditorStateCollector() {
    editorViewModel.editorState.h { resultState ->
        updateUiState(resultState)
    }
}
