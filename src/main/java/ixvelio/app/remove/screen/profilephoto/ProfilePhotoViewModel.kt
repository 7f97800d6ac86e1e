/*
 * Turns a picked image into an exported profile photo in two stages that share cropResultState.
 * startProcessing sends the file at originUri to the processor, decodes the returned image and
 * caches it, and the cache uri becomes the CropResult. composeProfilePhoto, resizeForExport and
 * exportPhoto then read that result, lay it onto a colored canvas of the chosen ratio, scale it
 * and save it to the gallery. originUri must be set before startProcessing, and a CropResult must
 * exist before composing, or an empty path is decoded; state moves to ExportSuccessEvent(false)
 * while work runs and back to ExportCancelEvent afterwards.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import com.facebook.internal.L_2
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.remove.premium.EditorViewModel
import imaging.BitmapDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.network.model.CustomResult
import timber.log.Timber
import uistate.ExportCancelEvent
import uistate.ExportState
import uistate.ExportStatus
import uistate.ExportSuccessEvent

class ProfilePhotoViewModel(
    override val bitmapHandler: ImageUtils,
    override val subscriptionRepository: BillingManager,
    private val appContext: Context,
    private val processor: AiSkinApi,
) : EditorViewModel(bitmapHandler, subscriptionRepository, appContext, processor) {
    /**
     * Holds the cached processed photo and its width-to-height ratio; composeProfilePhoto reads
     * its path.
     */
    private val cropResultState = MutableStateFlow<CropResult?>(null)
    val cropResult = cropResultState.asStateFlow()

    override val featureKey: String
        get() = "passport_maker"

    /** The export state shown by the screen. */
    val state get() = stateFlow

    /** One-off messages to the screen. */
    private val eventChannel = MessageSender()

    /** Hands messages to the screen through the event channel of the subscription view model. */
    private inner class MessageSender {
        fun send(message: app.export.ExportMessage) {
            sendEvent(message)
        }
    }

    /**
     * Must be assigned before startProcessing; toFile also requires a file-scheme uri.
     */
    lateinit var originUri: Uri
    private val _bitmap = MutableStateFlow(ImageLoadingState())
    val isProcessing = MutableStateFlow(false)

    /**
     * isProcessing is reset to false when a run starts and set to true on each failure path below.
     */
    fun startProcessing() {
        isProcessing.update { false }
        viewModelScope.launch {
            state.update { ExportSuccessEvent(false) }
            val imagePart = kotlin.jvm.internal.l_2.u0(originUri.toFile(), "input_image")
            when (val rs = L_2.j0 { processor.makePassportPhoto(imagePart) }) {
                is CustomResult.Success -> {
                    val outImage = rs.data.outputImage
                    // A null output image resets state and returns early, skipping the reset at
                    // the end of the coroutine.
                    if (outImage == null) {
                        state.update { ExportCancelEvent }
                        return@launch
                    }
                    // A blank but non-null image shows an error dialog instead of being decoded.
                    if (outImage.isBlank()) {
                        showBlankImageError()
                    } else {
                        try {
                            // On success the decoded bitmap is written to cache, which replaces
                            // cropResult.
                            BitmapDecoder.decode(
                                appContext,
                                outImage
                            ).also {
                                saveBitmapToUri(it)
                            }
                        } catch (e: Exception) {
                            // Decode or save failures are logged and reported only through
                            // isProcessing.
                            Timber.e(e)
                            isProcessing.update { true }
                        }
                    }
                }

                is CustomResult.Error -> {
                    sendNetworkError(1400, RetryAction)

                    isProcessing.update { true }
                }
            }
            // Reached after every path except the null-image return, so the export state always
            // ends as ExportCancelEvent.
            state.update { ExportCancelEvent }
        }
    }

    private suspend fun showBlankImageError() {
        val event = ExportState(
            status = ExportStatus.ERROR,
            message = appContext.getString(R.string.open_in_browser),
            action = PremiumDialogCallback
        )
        eventChannel.send(event)
        isProcessing.update { true }
    }

    // Draws the current photo onto a canvas of the chosen ratio filled with the background color.
    fun composeProfilePhoto(info: ProfilePhotoInfo): Bitmap {
        // With no CropResult the path is empty and decodeFile receives an empty string.
        val path = cropResultState.value?.uri?.path ?: ""
        val bitmap = bitmapHandler.decodeFile(path)
        val ratio = info.ratio
        val aspect = ratio.width.toFloat() / ratio.height.toFloat()
        // The output keeps the source width and derives the height from the ratio: a 3:4 ratio
        // gives aspect 0.75, so a 600x600 photo yields a 600x800 canvas.
        val result = Bitmap.createBitmap(bitmap.width, (bitmap.width / aspect).toInt(), Bitmap.Config.ARGB_8888)
        val matrix = Matrix()
        // BOTTOM shifts the photo down by the height difference (200 in the 600x800 case), leaving
        // the color band above it; otherwise it is drawn at the top. If the canvas is shorter than
        // the photo, the shift is negative and the top is cut instead of the bottom.
        if (info.photoGravity == ProfilePhotoAlignment.BOTTOM) {
            matrix.postTranslate(0f, (result.height - bitmap.height).toFloat())
        }
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Color.parseColor throws IllegalArgumentException for a malformed hex string.
        paint.color = Color.parseColor(info.colorHex)
        canvas.drawRect(0f, 0f, result.width.toFloat(), result.height.toFloat(), paint)
        canvas.drawBitmap(bitmap, matrix, paint)
        return result
    }

    fun resizeForExport(bitmap: Bitmap, ratio: ProfilePhotoConfig.ProfilePhotoRatio): Bitmap {
        val dimension = RemoteConfig.profilePhotoConfig().dimension
        // A remote dimension takes priority and ignores the ratio; a null from scaleDown falls
        // back to the unscaled bitmap.
        return if (dimension != null) {
            bitmapHandler.scaleDown(bitmap, dimension) ?: bitmap
        } else {
            val (width, height) = pixelSizeOf(ratio)
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    /** The last photo written to the gallery (savedUri) and its copy without the watermark. */
    val savedResult = MutableStateFlow<ixvelio.app.remove.data.SaveImageResult?>(null)

    /** Writes the finished photo to the gallery; the watermark goes on unless Pro or a rewarded ad lifted it. */
    fun exportPhoto(bitmap: Bitmap) {
        // Refreshes the watermark flag first so the save reads its current value.
        updateWatermarkState()
        savedResult.value = bitmapHandler.saveImageToGallery(bitmap, enableWaterMark = watermarkEnabledState.value)
    }

    suspend fun saveBitmapToUri(bitmap: Bitmap) {
        // The file write runs on the IO dispatcher while the rest stays on the caller's context.
        val uri = withContext(Dispatchers.IO) {
            bitmapHandler.saveToCache(appContext, bitmap)
        }
        // If caching fails, cropResult keeps its previous value.
        if (uri != null) {
            cropResultState.update {
                // Float division of the bitmap's own size, e.g. 600/800 gives 0.75.
                CropResult(uri, bitmap.width.toFloat() / bitmap.height)
            }
        }
    }
}
