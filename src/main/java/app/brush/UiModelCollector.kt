/*
 * Through h, feeds mainViewModel's editorState values into the fragment's updateUi.
 */
package app.brush

import rc.h
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.UiModelCollector() {
    mainViewModel.editorState.h { uiModel ->
        updateUi(uiModel)
    }
}
