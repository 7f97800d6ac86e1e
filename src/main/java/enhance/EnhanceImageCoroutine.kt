package enhance

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import billing.PremiumManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import data.AppConfigManager
import events.ProcessingEvent
import imaging.BitmapDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ui.ErrorType
import ui.HideLoading
import ui.ShowError
import ui.ShowLoading
import kotlin.math.max

/*
 * Enhances the current image at the scale [imageId] (2 or 4).
 *
 * Flow:
 *   1. If a result for this scale is cached and [forceRefresh] is not set, restore it.
 *   2. Otherwise show loading and run the enhance request inside a performance trace.
 *   3. On error, hide loading and report the error.
 *   4. On success, scale and store the result, publish it depending on the mode and
 *      build the face thumbnails when the server detected faces.
 */
internal suspend fun EnhanceViewModel.enhanceImage(
    imageId: Int,
    forceRefresh: Boolean,
) {
    // Keys are 2 and 4, as set in loadInitialSizes; any other imageId gives null here.
    val sampleSize = sampleBoxes[imageId]

    // Check pending cache.
    val pendingResult = pendingBoxes[imageId.toString()]
    // The cache key is the scale as a string. forceRefresh skips the restore, and a successful run
    // overwrites this entry.
    if (pendingResult != null && !forceRefresh) {
        // Result already computed — restore it instead of processing again.
        scale        = pendingResult.scale
        faces        = pendingResult.additionalFaces
        sourcePath   = pendingResult.originalImageFilePath
        resultPath   = pendingResult.enhancedImageFilePath
        setState(mode)
        loadingState.emit(HideLoading)
        processingEvents.send(ProcessingEvent.FINISHED)
        return
    }

    // Show loading.
    loadingState.value = ShowLoading(2132018436)
    processingEvents.send(ProcessingEvent.STARTED)

    val callback = EnhanceCallback(this)
    // Separate trace names keep premium and standard timings apart.
    val trace = if (PremiumManager.isPremium()) {
        Firebase.performance.newTrace("start_enhance_pro")
    } else {
        Firebase.performance.newTrace("start_enhance_standard")
    }
    trace.start()

    val result = coroutineScope { requestEnhance(sampleSize, callback) }

    // Stop trace with success flag.
    val isSuccess = result is CustomResult.Success && result.data.error.isNullOrEmpty()
    trace.putMetric("is_success", if (isSuccess) 1L else 0L)
    trace.stop()

    // A non-Success result that is not an Error only hides loading and reports nothing.
    if (result !is CustomResult.Success) {
        // Network-level error.
        loadingState.value = HideLoading
        (result as? CustomResult.Error)?.let {
            handleError(it.errorCode, RetryEnhance(imageId))
        }
        return
    }

    val response = result.data

    if (!response.error.isNullOrEmpty()) {
        // Server-side error message.
        loadingState.value = HideLoading
        errorEvents.send(ShowError(ErrorType.SERVER, response.error, RetryEnhance(imageId)))
        return
    }

    trackUsage("enhance_image")

    // Log success analytic.
    val bundle = Bundle()
    bundle.putAll(bundleOf("face_count" to (response.additionalFaces ?: emptyList()).size.toString()))
    Firebase.analytics.logEvent("EDITOR_ENHANCE_SUCCESS", bundle)

    // Upscale locally only for 2x and only while the original image is within the configured size.
    val originalPath = sourcePath ?: ""
    val size = imageProcessor.getImageSize(originalPath)
    val maxDim = max(size?.first ?: 0, size?.second ?: 0)
    val maxSize = AppConfigManager.getConfig().upscaleMaxImageSize ?: 1000
    // For 2x, an 800x600 original with maxSize 1000 gives maxDim 800 and scale 2, while 1200x900
    // gives scale 1. A 4x request always gives scale 1.
    scale = if (maxDim > maxSize || imageId != 2) 1 else 2

    // Download the enhanced bitmap, or fall back to the original image.
    val bitmap = if ((response.outputImages ?: emptyList()).filterNotNull().isNotEmpty())
        ((response.outputImages ?: emptyList()).firstOrNull()?.let {
            BitmapDownloader.download(appContext, it)
        })
    else
        imageProcessor.decodeBitmap(sourcePath ?: "")

    resultPath = null
    if (bitmap != null) {
        // At scale 2, a 1024x768 bitmap becomes 2048x1536. At scale 1 the size is unchanged.
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            bitmap.width  * scale,
            bitmap.height * scale,
            true,
        )
        resultPath = imageProcessor.saveBitmap(scaled)
        scaled.recycle()

        // The result is cached only when both paths are set, so a restore brings back real paths.
        if (resultPath != null && sourcePath != null) {
            pendingBoxes[imageId.toString()] = BoxResponse(
                scale               = scale,
                originalImageFilePath = sourcePath ?: "",
                additionalFaces     = response.additionalFaces ?: emptyList(),
                enhancedImageFilePath = resultPath ?: "",
            )
        }
    }

    faces = response.additionalFaces ?: emptyList()

    // Emit state depending on mode.
    if (mode == EnhanceMode.Default && selectedFace == 0) {
        placeholderState.emit(sourcePath)

        if ((response.outputImages ?: emptyList()).filterNotNull().isEmpty() && faces.isEmpty() == false) {
            // No output image but the server detected faces → run the face-crop flow.
            val cropQueue = mapOf(0 to 0)
            // Cropping runs on IO in viewModelScope, so it outlives this call. faceJob keeps a
            // handle to it.
            faceJob = viewModelScope.launch(Dispatchers.IO) { cropFaces(cropQueue) }
        } else {
            finalResultState.emit(resultPath)
        }
    } else {
        setState(mode)
    }

    // Without a saved result there is no enhanced image to crop the faces from.
    if (resultPath != null && (response.additionalFaces ?: emptyList()).isNotEmpty()) {
        // Build a thumbnail for every detected face from the enhanced image.
        val numOfModels = response.numOfModels ?: 0
        val thumbnails = ArrayList<FaceThumbnail>()
        val enhancedBitmap = imageProcessor.decodeBitmap(resultPath ?: "")
        for (face in faces) {
            val faceId = face.faceId
            if (faceId != null) {
                val box = face.box?.filterNotNull() ?: emptyList()
                // Boxes are x, y, width and height in server-image pixels. They are multiplied by
                // scale to match the saved image, so [10, 20, 50, 60] at scale 2 crops 100x120 at
                // (20, 40).
                val cropped = Bitmap.createBitmap(
                    enhancedBitmap,
                    box[0] * scale,
                    box[1] * scale,
                    box[2] * scale,
                    box[3] * scale,
                )
                val thumbnail = Bitmap.createScaledBitmap(
                    cropped,
                    IxveLioApplication.instance.resources.getDimensionPixelSize(2131165267),
                    IxveLioApplication.instance.resources.getDimensionPixelSize(2131165267),
                    true,
                )
                thumbnails.add(FaceThumbnail(thumbnail, faceId, !face.faces.isNullOrEmpty()))
            }
        }
        // This is recycled only after the loop, because every crop reads from it.
        enhancedBitmap.recycle()
        faceSelectionState.value = FaceSelection(numOfModels, thumbnails)
        saveFaceResults()
        loadingState.value = HideLoading
        processingEvents.send(ProcessingEvent.FINISHED)
    } else {
        loadingState.value = HideLoading
        // FIRST_RESULT is sent once per view model; the face branch above never sets hasResult.
        if (!hasResult) {
            processingEvents.send(ProcessingEvent.FIRST_RESULT)
        }
        processingEvents.send(ProcessingEvent.FINISHED)
        hasResult = true
    }

    // This is reached only on the success path; the earlier returns leave isProcessing unchanged.
    isProcessing.emit(false)
}
