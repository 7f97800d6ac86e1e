package app.brush

import rc.h
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import app.editor.callbacks.RemoveBackgroundViewModel
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

suspend fun RemoveBackgroundMainEditorFragment.ToolbarStateCollector() {
    // The emitted value is ignored; each emission only calls updateRefreshState.
    toolbarViewModel.refreshFlow.h {
        updateRefreshState()
    }
}

/**
 * Emits each time the premium state changes after the first reading (a plan bought or ended, a
 * usage counter that changes it), when the subscription and usage count are to be read again.
 */
val RemoveBackgroundViewModel.refreshFlow: Flow<Boolean>
    get() = AppPreferences.isPremiumFlow().distinctUntilChanged().drop(1)
