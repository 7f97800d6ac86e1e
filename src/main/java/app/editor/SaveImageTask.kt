/*
 * Exports the bitmap on the IO dispatcher, with ExportEvent(false) before the export and
 * ExportCancelEvent after it. On success it publishes the save result and queues the first popup
 * in popupQueue; a null result emits ExportErrorEvent.
 */
package app.editor

import android.graphics.Bitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun EditorViewModel.saveImageTask(bitmap: Bitmap?) {
    saveEventFlow.update { ExportEvent(false) }
    val result = withContext(Dispatchers.IO) {
        editorBitmapExporter(bitmap)
    }
    if (result != null) {
        saveImageUiState.update { SaveImageUiState(result, true) }
        popupQueue.getOrNull(0)?.let {
            pendingPopups.add(it)
        }
    } else emitEvent(ExportErrorEvent())
    saveEventFlow.update { ExportCancelEvent }
}
