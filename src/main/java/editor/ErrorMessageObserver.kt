/*
 * Watches the editor's AI effect state and opens the server error dialog for new errors until the
 * calling coroutine is cancelled.
 */
package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** A failed AI effect shows the server error dialog once per error. */
class ErrorMessageObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Duplicates are removed before nulls are dropped, so errors e, null, e show the dialog
        // twice, while e, e shows it once.
        activity.viewModel.aiEffectStateFlow
            .map { it.error }
            .distinctUntilChanged()
            .filterNotNull()
            .collect { activity.showApiErrorDialog() }
    }
}
