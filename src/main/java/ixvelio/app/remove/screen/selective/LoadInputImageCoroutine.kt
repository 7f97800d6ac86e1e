/*
 * Suspend block that shows the image named by the saved "input_uri" entry on the canvas, then
 * hides the original-image layer two seconds later.
 */
package ixvelio.app.remove.screen.selective

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadInputImageCoroutine(
    private val activity: SelectiveEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val canvas = activity.binding.canvas
        // requireNotNull throws IllegalArgumentException if the saved state has no such entry.
        val uri = requireNotNull(activity.viewModel.savedStateHandle.get<Uri>("input_uri"))
        canvas.setOriginalImage(uri)
        delay(2000L)
        activity.binding.canvas.setOriginalImageVisible(false)
    }
}
