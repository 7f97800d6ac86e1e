/*
 * Crops the result image and the original image to one rectangle, then stores both crops and their
 * saved paths in the view model's UI state. Fetching, cropping and saving each run as two
 * concurrent async jobs, and both jobs of a stage are awaited before the next stage starts. A
 * missing image or rectangle, or a failed crop, instead passes the rectangle to runWithTimeout
 * with CropBitmap.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import common.ExportErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlin.math.max
import kotlin.math.min

/**
 * As a suspend function over a scope, every async child belongs to the caller's scope, so
 * cancelling that scope cancels pending fetches, crops and saves.
 */
class CropProcessingLambda(
    private val cropRect: Rect?,
    private val viewModel: CropViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val resultImageDeferred = scope.async(
            block = FetchResultImage(viewModel)
        )
        val originalImageDeferred =
            scope.async(
                block = FetchOriginalImage(viewModel)
            )
        // Both fetches were started before either await, so they run in parallel.
        val resultImageBitmap = resultImageDeferred.await()
        val originalImageBitmap = originalImageDeferred.await()

        if (resultImageBitmap == null || originalImageBitmap == null || cropRect == null) {
            viewModel.runWithTimeout(
                duration = 1400,
                CropBitmap(cropRect)
            )
            return Unit
        }

        viewModel.uiState.update { it.copy(progressLoading = ExportErrorEvent(0)) }

        // Clamp the crop rect to the bitmap bounds in place
        cropRect.set(
            max(cropRect.left, 0),
            max(cropRect.top, 0),
            min(resultImageBitmap.width, cropRect.right),
            min(resultImageBitmap.height, cropRect.bottom)
        )

        // The rect was clamped in place, which also changes the caller's Rect instance. For
        // example, (-10, 5, 1200, 900) on a 1000×800 result becomes (0, 5, 1000, 800), and that
        // same rect crops both images.
        val croppedBitmapDeferred = scope.async(
            block = CropBitmapProcessor(viewModel, resultImageBitmap, cropRect)
        )
        val croppedMaskBitmapDeferred = scope.async(
            block = CropBitmapLoader(viewModel, originalImageBitmap, cropRect)
        )

        val croppedImage = croppedBitmapDeferred.await()
        val maskBitmap = croppedMaskBitmapDeferred.await()

        if (croppedImage == null || maskBitmap == null) {
            viewModel.runWithTimeout(
                duration = 1400,
                CropBitmap(cropRect)
            )
        } else {
            val editBitmapPathDeferred = scope.async(
                block = SaveEditBitmap(viewModel, croppedImage)
            )
            val maskBitmapPathDeferred = scope.async(
                block = SaveMaskBitmap(viewModel, maskBitmap)
            )

            viewModel.uiState.update {
                it.copy(
                    croppedBitmap = croppedImage,
                    croppedMaskBitmap = maskBitmap,
                    cropRect = cropRect,
                    croppedBitmapPath = editBitmapPathDeferred.await(),
                    croppedMaskBitmapPath = maskBitmapPathDeferred.await(),
                )
            }
        }

        // sameAs is false for a null crop, so on failure both sources are recycled; a source is
        // kept only when its crop has identical size, config and pixels.
        if (!resultImageBitmap.sameAs(croppedImage)) {
            resultImageBitmap.recycle()
        }
        if (!originalImageBitmap.sameAs(maskBitmap)) {
            originalImageBitmap.recycle()
        }

        viewModel.uiState.update { it.copy(progressLoading = null) }

        return Unit
    }
}
