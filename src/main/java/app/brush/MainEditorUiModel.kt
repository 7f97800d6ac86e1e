package app.brush

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

/**
 * Every field has a default, so a fresh model starts in erase mode with nothing loaded or
 * exported.
 */
data class MainEditorUiModel(
    val editingBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val cropRect: Rect? = null,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val brushMode: StartProcessingBlock = StartProcessingBlock.ERASE,
    val exportedImageUri: Uri? = null,
    val shouldShowSaveImagePopup: Boolean = false
)
