package editor

import android.view.View
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.templateFilterLoad
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import templates.TemplateLoader
import utils.setRatio

/** Shows the canvas's template preview while a template is on the image, with the template's background and layers. */
class TemplateStateObserver(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val canvasView = activity.binding.canvasView
        // The preview keeps the template's aspect ratio in the canvas, whatever size the canvas takes,
        // and is shown whole.
        val keepRatio = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) return@OnLayoutChangeListener
            val ratio = activity.viewModel.uiState.value.template?.aspectRatio ?: return@OnLayoutChangeListener
            canvasView.binding.preview.setRatio(ratio.width / ratio.height.toFloat(), right - left, bottom - top, 0f)
            // A zoom kept from the canvas's earlier size would show only part of the template.
            canvasView.zoomTo(1f, false)
        }
        canvasView.addOnLayoutChangeListener(keepRatio)
        try {
            activity.viewModel.uiState
                .map { it.template }
                .distinctUntilChanged()
                .collectLatest { template ->
                    canvasView.setTemplatePreviewVisible(template != null)
                    if (template != null) coroutineScope { templateFilterLoad(canvasView, TemplateLoader(), template) }
                }
        } finally {
            canvasView.removeOnLayoutChangeListener(keepRatio)
        }
    }
}
