package app.removebg

import Te.ImageActionHandler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.BitmapRepository
import app.billing.ImageUtils
import app.brush.MainEditorUiModel
import app.remove.premium.SubscriptionViewModel
import app.util.BitmapDecoder
import events.ExportErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import screenstate.DialogError
import screenstate.ErrorDialogType
import screenstate.ErrorState
import screenstate.UiEvent
import java.io.File
import java.io.IOException

/**
 * The processing side of the background-removal screen: the picked picture ("input_uri" of the
 * screen's saved state) is sent to the removal service, and each result goes to the screen as an
 * [EditorPanelStateHolder] in [uiState] (the first one starts a fresh history, later ones are
 * history steps). Failures are sent on [errors]: no connection as a network dialog, a server
 * failure (5xx) as a server dialog.
 */
class RemoveBackgroundViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    private val api: AiSkinApi,
    private val bitmapRepository: BitmapRepository,
    private val imageActionHandler: ImageActionHandler,
    private val screenStateCollector: SavedStateHandle,
) : SubscriptionViewModel(imageUtils, billingManager, context, api) {

    /** The button of a failed removal's error dialog: run the removal of [bitmap] again. */
    class RetryRemoveBackground(val bitmap: Bitmap?) : UiEvent

    /** The panel updates the screen applies to its editor. */
    @JvmField
    val uiState = MutableStateFlow(EditorPanelStateHolder())

    /** The brush side of the panel (erase or restore) the screen's brush view follows. */
    val editorState = MutableStateFlow(MainEditorUiModel())

    private val errorChannel = Channel<ErrorState>(Channel.BUFFERED)
    val errors: Flow<ErrorState> = errorChannel.receiveAsFlow()

    init {
        val inputUri = screenStateCollector.get<Uri>(KEY_INPUT_URI)
        if (inputUri != null) {
            viewModelScope.launch {
                val source = withContext(Dispatchers.IO) { ImageUtils.decodeSampledBitmap(inputUri, MAX_SIZE) }
                if (source != null) runRemoval(source, firstResult = true)
            }
        }
    }

    /**
     * True when [bitmap] already has its background removed (some pixel is not fully opaque), so
     * no removal is needed. Reads pixels: call it off the main thread.
     */
    fun checkBitmap(bitmap: Bitmap): Boolean {
        if (!bitmap.hasAlpha() || bitmap.isRecycled) return false
        val width = bitmap.width
        val row = IntArray(width)
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1)
            if (row.any { Color.alpha(it) < 255 }) return true
        }
        return false
    }

    /**
     * Removes the background of [bitmap], the picture rebuilt from the brush edits; the result is a
     * new history step. With null nothing was edited: the current result stands and only its
     * cut-out is saved again; without a result yet, the loaded picture goes to the service.
     */
    fun removeBackground(bitmap: Bitmap?) {
        viewModelScope.launch {
            if (bitmap != null) {
                runRemoval(bitmap, firstResult = false)
                return@launch
            }
            val current = uiState.value
            val picture = current.bitmap
            val mask = current.maskBitmap
            if (picture != null && mask != null) {
                val savedPath = withContext(Dispatchers.IO) { saveCutOut(picture, mask) }
                uiState.update { it.copy(savedPath = savedPath) }
            } else {
                val path = current.imagePath ?: return@launch
                val source = withContext(Dispatchers.IO) {
                    ImageUtils.decodeSampledBitmap(Uri.fromFile(File(path)), MAX_SIZE)
                } ?: return@launch
                runRemoval(source, firstResult = true)
            }
        }
    }

    /** The retry of a failed removal: [bitmap] goes to the service again, as the first result when there is none yet. */
    fun retry(bitmap: Bitmap?) {
        if (bitmap == null) return
        viewModelScope.launch { runRemoval(bitmap, firstResult = uiState.value.bitmap == null) }
    }

    /** The crop screen's result: the cropped picture and mask, their files and the crop ([isCrop]: a new history step). */
    fun setResultBitmaps(bitmap: Bitmap, bitmapPath: String, bitmapMask: Bitmap, bitmapMaskPath: String, rect: Rect?, isCrop: Boolean) {
        uiState.update {
            it.copy(bitmap = bitmap, maskBitmap = bitmapMask, cropRect = rect, editingBitmapPath = bitmapPath, maskBitmapPath = bitmapMaskPath, pushHistory = isCrop)
        }
    }

    private suspend fun runRemoval(source: Bitmap, firstResult: Boolean) {
        uiState.update { it.copy(status = ExportErrorEvent()) }
        try {
            val picturePath = withContext(Dispatchers.IO) {
                ImageUtils.saveTempBitmap(source, "rmbg_input", Bitmap.CompressFormat.JPEG)
            }
            if (picturePath == null) {
                uiState.update { it.copy(status = null) }
                return
            }
            val cutOut = withContext(Dispatchers.IO) {
                val file = File(picturePath)
                val part = MultipartBody.Part.createFormData(
                    "input_image", file.name, file.asRequestBody("image/jpeg".toMediaType())
                )
                api.removeBg(part).outputImage?.let { BitmapDecoder.decode(it) }
            }
            if (cutOut == null) {
                uiState.update { it.copy(status = null) }
                errorChannel.send(DialogError(ErrorDialogType.SERVER, null, RetryRemoveBackground(source)))
                return
            }
            // The mask keeps a pixel by its alpha, as the brush view and the cut-out step read it.
            val mask = withContext(Dispatchers.Default) { imaging.cutOutMask(cutOut, source.width, source.height).scaled }
            val maskPath = withContext(Dispatchers.IO) {
                ImageUtils.saveTempBitmap(mask, "rmbg_mask", Bitmap.CompressFormat.PNG)
            }
            val savedPath = withContext(Dispatchers.IO) { saveCutOut(source, mask) }
            uiState.update {
                it.copy(
                    imagePath = picturePath,
                    bitmap = source,
                    maskBitmap = mask,
                    cropRect = null,
                    editingBitmapPath = picturePath,
                    maskBitmapPath = maskPath,
                    savedPath = savedPath,
                    status = null,
                    resetHistory = firstResult,
                    pushHistory = !firstResult,
                )
            }
        } catch (e: IOException) {
            uiState.update { it.copy(status = null) }
            errorChannel.send(DialogError(ErrorDialogType.NETWORK, null, RetryRemoveBackground(source)))
        } catch (e: HttpException) {
            uiState.update { it.copy(status = null) }
            val type = if (e.code() >= 500) ErrorDialogType.SERVER else ErrorDialogType.NETWORK
            errorChannel.send(DialogError(type, null, RetryRemoveBackground(source)))
        }
    }

    /** The picture with its mask applied, saved as PNG to keep the transparency; its path. */
    private fun saveCutOut(picture: Bitmap, mask: Bitmap): String? {
        val cutOut = bitmapRepository.applyMask(picture, mask) ?: return null
        return ImageUtils.saveTempBitmap(cutOut, "rmbg", Bitmap.CompressFormat.PNG)
    }

    private companion object {
        const val KEY_INPUT_URI = "input_uri"
        const val MAX_SIZE = 1536
    }
}
