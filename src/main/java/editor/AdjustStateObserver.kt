package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Puts the applied adjustment back into the adjust menu whenever it changes (undo, redo, reopen). */
class AdjustStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.adjustState }
            .distinctUntilChanged()
            .collect { activity.binding.menuView.menuAdjust.setAdjustState(it) }
    }
}
