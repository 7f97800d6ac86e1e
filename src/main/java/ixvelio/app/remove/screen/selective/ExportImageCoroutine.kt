/*
 * Suspend block that renders the final edit and returns it to the caller. It applies the view
 * model's entries for the content rectangle to the canvas bitmap through a MaskProcessor, saves
 * the result as a temporary file, and finishes the activity with that file's Uri.
 */
package ixvelio.app.remove.screen.selective

import android.net.Uri
import app.billing.ImageUtils
import logging.AppLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope

class ExportImageCoroutine(
    private val activity: SelectiveEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val canvas = activity.binding.canvas
        val bitmap = canvas.bitmap
        // Without a loaded bitmap nothing is exported, and the activity stays open.
        bitmap ?: return
        val viewModel = activity.viewModel
        val uri = viewModel.contentRect?.run {
            val processingEntries = viewModel.buildEntries(this)
            val processor = MaskProcessor(viewModel.repository).apply {
                configure(processingEntries)
            }
            val processedBitmap = processor.process(bitmap, false)
            AppLogger.d("SelectiveEdit: exportImage: ${processedBitmap.width}x${processedBitmap.height}")
            val path = ImageUtils.saveTempBitmapWithDefaults(
                viewModel.context,
                processedBitmap
            )?.let { Uri.fromFile(File(it)) }
            path
        }
        // If contentRect is null or saving returns null, uri is null and the activity is not
        // finished.
        uri?.also {
            activity.finishWithResult(it, "selective_edit")
        }
    }
}
