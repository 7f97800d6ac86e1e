package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Hands a photo tool asked for when the editor opened to the screen once: the screen opens its
 * dialog or tab and the view model then drops it.
 */
class ServiceStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.pendingTool }
            .distinctUntilChanged()
            .collect { activity.handleIncomingService(it) }
    }
}
