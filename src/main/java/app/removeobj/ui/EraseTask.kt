package app.removeobj.ui

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The erase the screen submits, as its view model launches it: the brushed area ([brushBitmap]),
 * the restore strokes ([restoreMaskBitmap]) and the picked objects ([selectedIds]) go through one
 * erase pass ([RemoveObjectCoroutine]).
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
        viewModel.RemoveObjectCoroutine(brushBitmap, restoreMaskBitmap, selectedIds, hasBrushStrokes, hasRestoreStrokes)
    }
}
