/*
 * Watches the view model's AI effect state and turns the overlay's visibility on or off; collect
 * keeps this call suspended for as long as the flow goes on emitting.
 */
package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.view.View
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Covers the editor with the progress overlay while an AI effect is being made. */
class LoadingStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only changes of isProcessing reach the view: repeated values are dropped, so updates of
        // other fields leave the overlay untouched.
        activity.viewModel.aiEffectStateFlow
            .map { it.isProcessing }
            .distinctUntilChanged()
            .collect { processing ->
                activity.binding.progressOverlay.visibility = if (processing) View.VISIBLE else View.GONE
            }
    }
}
