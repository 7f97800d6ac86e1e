/*
 * Applies an optional LUT and an optional adjustment to the source image, then saves the result to
 * a file and returns that file's uri. The layers go into one ImageProcessor, LUT first and then
 * the adjustment. Any exception is logged, and null is returned.
 */
package app.editor

import android.net.Uri

import androidx.core.net.toUri

import java.io.File

import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

suspend fun EditorViewModel.lutFilterApplier(
    lut: LUTItem?,
    adjust: AdjustState?,
    filtered: FilterState,
): Uri? {
    try {
        val uri = uiState.value.uri
        val maxDimension = if (isBillingSupported()) Int.MAX_VALUE else {
            RemoteConfig.get().highDimension?.toInt() ?: 1920
        }
        val bitmap = ImageUtils.decodeSampledBitmap(uri, maxDimension)
        val filterLayers: MutableList<Adjustment> = mutableListOf()
        lut?.let {
            filterLayers += AdjustmentController().apply {
                setBitmap(ImageLoader.loadBitmap(context, lut.getLutUrl().toUri()))
                // filterValue is divided by 100, so a value of 75 gives a strength of 0.75.
                setStrength(filtered.filterValue / 100f)
            }
        }
        adjust?.let {
            filterLayers += adjustValues.find(adjust)
        }
        val processor = ImageProcessor(context).apply {
            // The list order sets the order in which the layers apply, so the LUT comes before the
            // adjustment.
            filter = LutFilter(filterLayers.toList())
        }
        val result = try {
            processor.process(bitmap, true)
        } finally {
            // The processor is released whether or not processing throws.
            processor.release()
        }
        // A null processing result throws here and is caught below, so the function returns null;
        // a failed save also returns null.
        return ImageUtils.saveBitmap(result!!)?.let { it1 -> File(it1).toUri() }
    } catch (e: Exception) {
        AppLogger.e(e)
        return null
    }
}
