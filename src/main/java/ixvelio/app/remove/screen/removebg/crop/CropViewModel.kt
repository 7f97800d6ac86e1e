package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.BitmapRepository
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import common.ExportErrorEvent
import ixvelio.app.remove.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the result crop screen, shared with the hosting activity: the background-removed
 * image ([imagePath]) and its mask ([maskPath]) are cropped together to the chosen rectangle.
 */
class CropViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    private val context: Context,
    api: AiSkinApi,
    val bitmapRepository: BitmapRepository,
) : SubscriptionViewModel(imageUtils, billingManager, context, api) {
    /** Set each time the crop screen opens; a new crop starts without the previous one's result, which was handed back already. */
    var imagePath: String? = null
        set(value) {
            field = value
            uiState.update { it.copy(croppedBitmap = null, croppedMaskBitmap = null) }
        }
    var maskPath: String? = null

    /** The background-removed image the crop frames load ([imagePath]). */
    val resultImagePath: String? get() = imagePath

    /** The picture cropped alongside the result, saved as its mask ([maskPath]). */
    val originalImagePath: String? get() = maskPath

    /**
     * Reports a crop that could not run: [duration] is the error code (1400, the generic failure)
     * and [result] the crop to run again, sent as [sendNetworkError] sends them.
     */
    suspend fun runWithTimeout(duration: Int, result: model.ExportResult?) = sendNetworkError(duration, result)

    /** The image shown in the crop view. */
    val imageUri = MutableStateFlow<Uri?>(null)

    /** Emits each image the crop view should load. */
    val processState: StateFlow<Uri?> = imageUri

    val uiState = MutableStateFlow(CropUiModel(ratios = DEFAULT_RATIOS))

    private val errors = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Message resources of failed crops. */
    val errorFlow: SharedFlow<Int> = errors.asSharedFlow()

    /** Image size look-ups. */
    val imageUtils = CropImageSizes

    /** Crops the image and its mask to [rect] and publishes both with their saved paths. */
    fun crop(rect: Rect?) {
        viewModelScope.launch {
            uiState.update { it.copy(progressLoading = ExportErrorEvent(0)) }
            val cropped = withContext(Dispatchers.IO) { cropBoth(rect) }
            if (cropped == null) {
                uiState.update { it.copy(progressLoading = null) }
                errors.tryEmit(R.string.api_error_message)
                return@launch
            }
            uiState.update {
                it.copy(
                    croppedBitmap = cropped.image,
                    croppedMaskBitmap = cropped.mask,
                    cropRect = cropped.rect,
                    croppedBitmapPath = cropped.imagePath,
                    croppedMaskBitmapPath = cropped.maskPath,
                    progressLoading = null,
                )
            }
        }
    }

    private class Cropped(val image: Bitmap, val mask: Bitmap, val rect: Rect, val imagePath: String, val maskPath: String)

    private fun cropBoth(rect: Rect?): Cropped? {
        val image = imagePath?.let(BitmapFactory::decodeFile) ?: return null
        val mask = maskPath?.let(BitmapFactory::decodeFile) ?: return null
        val area = Rect(rect ?: return null)
        // The crop rectangle is kept inside the image.
        if (!area.intersect(0, 0, image.width, image.height) || area.isEmpty) return null
        val croppedImage = Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height())
        val maskArea = Rect(area)
        maskArea.intersect(0, 0, mask.width, mask.height)
        val croppedMask = Bitmap.createBitmap(mask, maskArea.left, maskArea.top, maskArea.width(), maskArea.height())
        val dir = context.cacheDir
        return Cropped(croppedImage, croppedMask, area, save(croppedImage, File(dir, "crop_image.png")), save(croppedMask, File(dir, "crop_mask.png")))
    }

    private fun save(bitmap: Bitmap, file: File): String {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private companion object {
        val DEFAULT_RATIOS: List<Ratio> = listOf(
            Ratio.Free,
            Ratio.Original,
            Ratio.Custom(1, 1),
            Ratio.Custom(4, 5),
            Ratio.Custom(3, 4),
            Ratio.Custom(2, 3),
            Ratio.Custom(9, 16),
            Ratio.Custom(16, 9),
        )
    }
}
