/*
 * Loads the bitmap at the given URI, shows it in the GPU image view and keeps it on the canvas. It
 * then logs its size, which prints "null" when loading returned no bitmap.
 */
package ixvelio.app.remove.screen.selective

import android.net.Uri
import imaging.ImageLoader
import logging.AppLogger
import ixvelio.app.remove.customview.SnapGPUImageView

suspend fun loadOriginalImage(canvas: SelectiveEditorCanvas, uri: Uri) {
    val context = canvas.context
    val bitmap = ImageLoader.loadBitmap(context, uri)
    (canvas.binding.gpuImageView as SnapGPUImageView).setImage(bitmap)
    canvas.bitmap = bitmap

    val message = "SelectiveEdit: setOriginalImage: ${bitmap?.width} - ${bitmap?.height}"
    val logger = AppLogger.logger
    logger.tag("LogService")
    logger.d(message)
}
