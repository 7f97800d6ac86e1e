package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * When the editor is asked to open on its add-text tool, the text tab is to open the text input
 * by itself once: this raises the screen's pendingTextFocus, which the text tab consumes.
 */
class TextInputObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.pendingTool?.label }
            .distinctUntilChanged()
            .collect { label ->
                if (label == "add_text") activity.pendingTextFocus = true
            }
    }
}
