/*
 * Hands h a lambda that writes the given dailyCount value into the bottom bar's count, so binding
 * must be non-null.
 */
package app.brush

import rc.h
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.BottomBarStateCollector() {
    secondaryViewModel.dailyCount.h {
        (binding!!.bottomBar as EditorBottomBar).setCount(count = it)
    }
}
