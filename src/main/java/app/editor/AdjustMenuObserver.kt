/*
 * Collects adjustsState, handing each emitted value to an AdjustsEmitter that writes it into the
 * editor menu's adjust view.
 */
package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

class AdjustMenuObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().adjustsState.collect(
            AdjustsEmitter(
                activity.getBinding().editorMenu.menuAdjust,
                0
            )
        )
    }
}
