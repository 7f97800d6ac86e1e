package app.brush

import rc.h
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ToolbarStateCollector() {
    // The emitted value is ignored; each emission only calls updateRefreshState.
    toolbarViewModel.refreshFlow.h {
        updateRefreshState()
    }
}
