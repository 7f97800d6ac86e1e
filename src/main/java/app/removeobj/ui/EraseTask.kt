package app.removeobj.ui

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.CustomResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screenstate.Finished
import util.peekOrNull

/**
 * Erases the selected objects ([selectedIds]) and the brushed area ([brushBitmap]) from the
 * current image, then records the result as a history step. The restore mask only marks that
 * restore strokes were made; the erase request has no restore input.
 */
class EraseTask(
    private val viewModel: RemoveObjectViewModel,
    private val brushBitmap: Bitmap?,
    private val restoreMaskBitmap: Bitmap?,
    private val selectedIds: List<String>,
    private val hasBrushStrokes: Boolean,
    private val hasRestoreStrokes: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastPage = viewModel.editHistory.undoStack.peekOrNull()
        val sessionId = lastPage?.resultSessionId ?: lastPage?.sessionId ?: viewModel.pendingSessionId.orEmpty()
        val result = viewModel.sessionStore.erase(
            invokeSd = false,
            sessionId = sessionId,
            originalSessionId = viewModel.pendingSessionId,
            originalImage = viewModel.previewBitmap.value,
            maskBase = null,
            maskBrush = brushBitmap,
            detectObjects = viewModel.uiState.value.detectedObjects.orEmpty(),
            requiredMaskIds = selectedIds,
            excludedMaskIds = emptyList(),
            maskText = null,
            maskWire = null,
        )
        when (result) {
            is CustomResult.Error -> {
                viewModel.sendCustomError(result)
                viewModel.setActionState(Finished)
            }
            is CustomResult.Success -> {
                viewModel.updatePreviewBitmap(result.data.bitmap)
                viewModel.applyEraseResult(
                    result.data.response,
                    ArrayList(result.data.maskIds),
                    hasBrushStrokes,
                    hasRestoreStrokes,
                )
            }
        }
    }
}
