/*
 * Immutable crop-screen state replaced via copy; CropProcessingLambda sets progressLoading while
 * cropping and fills the crops, rect and paths together.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import common.ExportErrorEvent

data class CropUiModel(
    val ratios: List<RatioUiModel> = emptyList(),
    val croppedBitmap: Bitmap? = null,
    val croppedMaskBitmap: Bitmap? = null,
    val cropRect: Rect? = null,
    val croppedBitmapPath: String? = null,
    val croppedMaskBitmapPath: String? = null,
    val progressLoading: ExportErrorEvent? = null,
)
