/*
 * Collects editorMenuState into a MenuStateCollector bound to the editor menu binding, passing 0
 * as its second argument.
 */
package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

class AdjustMenuCollector(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().editorMenuState.collect(MenuStateCollector(activity.getBinding().editorMenu, 0))
    }
}
