/*
 * Opens the pro preset dialog whenever the UI state's proFeature turns to a new non-null value.
 */
package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** Offers the pro preset dialog each time a pro feature is asked for. */
class ProPresetObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Repeats are dropped before nulls, so X, null, X opens the dialog twice, but X, X opens
        // it once.
        activity.viewModel.uiState
            .map { it.proFeature }
            .distinctUntilChanged()
            .filterNotNull()
            .collect { activity.showProPresetDialog() }
    }
}
