/*
 * Saves the template preview first, then stores the tab key derived from the given navigation
 * stack.
 */
package app.editor

import editor.NavigationStack
import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun MainEditorActivity.RefreshEditorStateCoroutine(state: NavigationStack) {
    saveTemplatePreview()
    viewModel.setTabKey(tabKey = getTabKey(mainTab = state))
}
