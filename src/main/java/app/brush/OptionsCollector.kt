/*
 * Through h, hands mainViewModel's maskPathState values to the edit mask view's saveMaskPath.
 */
package app.brush

import rc.h
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.OptionsCollector() {
    mainViewModel.maskPathState.h {
        removeBackgroundEditMaskView.saveMaskPath(it)
    }
}
