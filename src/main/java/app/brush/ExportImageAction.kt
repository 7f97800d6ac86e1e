/*
 * Exports the edited image by combining the editor's editing bitmap with the source bitmap on the
 * IO dispatcher, saving the result and, on success, putting its file Uri into the editor state
 * with the save popup flag set. A status is shown while it runs and cleared on every path past the
 * first check, and failures send EXPORT_FAIL with code 1400.
 */
package app.brush

import android.graphics.Bitmap
import android.net.Uri
import app.billing.BitmapMaskTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File

class ExportImageAction(
    private val viewModel: RemoveBgViewModel,
    private val sourceBitmap: Bitmap
) {
    suspend fun run() {
        // With no editing bitmap it returns before showing the status and without recycling
        // sourceBitmap.
        val editingBitmap = viewModel.editorState.value.editingBitmap ?: return

        viewModel.showStatus()

        val exportedBitmap = withContext(Dispatchers.IO) {
            BitmapMaskTask(editingBitmap, sourceBitmap).run()
        }

        if (exportedBitmap == null) {
            viewModel.clearStatus()
            viewModel.sendEvent(1400, Event.EXPORT_FAIL)
            return
        }

        val savedPath = viewModel.saver.saveBitmap(exportedBitmap)

        val exportedUri = savedPath?.let { path ->
            Uri.fromFile(File(path))
        }

        if (exportedUri == null) {
            viewModel.sendEvent(1400, Event.EXPORT_FAIL)
        } else {
            viewModel.editorState.update { state ->
                state.copy(
                    exportedImageUri = exportedUri,
                    shouldShowSaveImagePopup = true
                )
            }
        }

        // Both bitmaps are recycled whether or not saving succeeded.
        exportedBitmap.recycle()
        sourceBitmap.recycle()
        viewModel.clearStatus()
    }
}
