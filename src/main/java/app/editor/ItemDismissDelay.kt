/*
 * Waits half a second, then selects the tab at the given index; a null index or missing tab
 * selects nothing.
 */
package app.editor

import kotlinx.coroutines.delay

import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun MainEditorActivity.itemDismissDelay(index: Int?) {
    delay(500L)
    index?.let { binding.tabLayout.getTabAt(it)?.select() }
}
