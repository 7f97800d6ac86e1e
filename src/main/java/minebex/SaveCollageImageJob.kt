/*
 * Renders the on-screen collage to a bitmap and saves it, then reports the outcome to the view
 * model as a pending action. Because it is a suspend function of a CoroutineScope, it can be
 * passed straight to launch. It reads uiState once, has the canvas render at the template's aspect
 * ratio with the current background, and hands the bitmap to saveCollageBitmap.
 */
package minebex

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

class SaveCollageImageJob(private val activity: MineBexActivity) :
    suspend (CoroutineScope) -> Unit {
    /** The form the collage screen launches it in; the continuation is supplied by launch. */
    constructor(activity: MineBexActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val state = viewModel.uiState.value
        // Without a selected template nothing is rendered and no pending action is set, so the
        // screen receives neither a success nor a retry signal.
        val template = state.selectedTemplate ?: return
        val background = state.background
        val collageView = activity.binding.canvasView as MineBexCanvasView
        val bitmap = collageView.renderToBitmap(template.aspectRatio, background)
        val saveResult = viewModel.saveCollageBitmap(bitmap)
        // A save counts as successful only when both the result and its savedUri are non-null; any
        // other outcome sets RetryCoroutine.
        if (saveResult != null && saveResult.savedUri != null) {
            viewModel.setPendingAction(SaveSuccess(saveResult))
        } else {
            viewModel.setPendingAction(RetryCoroutine())
        }
    }
}
