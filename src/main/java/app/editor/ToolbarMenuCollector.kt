/*
 * Collects toolbarMenuState into a MenuStateCollector on the editor menu, passing 1 where the
 * editor menu collector passes 0.
 */
package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

class ToolbarMenuCollector(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().toolbarMenuState.collect(MenuStateCollector(activity.getBinding().editorMenu, 1))
    }
}
