package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.util.Base64
import http.ApiField
import ixvelio.app.remove.network.model.SaveLargeImageModel
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import api.AiSkinApi
import app.erase.EraseResult
import app.model.ScanResult
import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.UploadImageResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Repository over the erase endpoints of [AiSkinApi] (object, text and wire removal, stickers),
 * plus the local bitmap steps that prepare an erase request.
 */
class EraseApi(
    val application: Context,
    val api: AiSkinApi,
    val imageUtils: ImageUtils = ImageUtils,
) {

    /** The application context, under the name the erase steps read it by. */
    val context: Context get() = application

    /** Sticker tabs of the editor; errors are thrown to the caller's safe-call wrapper. */
    suspend fun getEditorSticker(): EditorSticker = api.getEditorSticker()

    /** Scans the session's image for wires; a missing session id is sent as empty. */
    suspend fun eraseWire(sessionId: String?): CustomResult<WireScanResult> = L_2.i0 {
        val response = api.eraseWire(sessionId.orEmpty())
        WireScanResult(response.sessionId, response.havingWire == true, response.mask)
    }

    /** Scales [mask] to [width] x [height] (the input image's size). */
    fun resizeMask(mask: Bitmap, width: Int, height: Int): Bitmap =
        if (mask.width == width && mask.height == height) mask
        else Bitmap.createScaledBitmap(mask, width, height, true)

    /** Draws [overlay] (scaled to fit) over a mutable copy of [input]; without one, [input] is returned. */
    fun applyOverlay(overlay: Bitmap?, input: Bitmap): Bitmap {
        if (overlay == null) return input
        val result = input.copy(Bitmap.Config.ARGB_8888, true)
        val scaled = resizeMask(overlay, result.width, result.height)
        Canvas(result).drawBitmap(scaled, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /**
     * Erases from the session's image (or [originalImage] when there is no session yet) the areas
     * of [maskBase], [maskBrush], [maskText], [maskWire] and of the [detectObjects] listed in
     * [requiredMaskIds] and not in [excludedMaskIds]; [invokeSd] asks for the generative fill.
     */
    suspend fun erase(
        invokeSd: Boolean,
        sessionId: String,
        originalSessionId: String?,
        originalImage: Bitmap?,
        maskBase: String?,
        maskBrush: Bitmap?,
        detectObjects: List<DetectObjectModel>,
        requiredMaskIds: List<String>,
        excludedMaskIds: List<String>,
        maskText: String?,
        maskWire: String?,
    ): CustomResult<EraseResult> = EraseObjectPipeline(
        sessionId, originalImage, this, maskBase, maskBrush, maskText, maskWire, invokeSd,
        originalSessionId, detectObjects, requiredMaskIds, excludedMaskIds,
    )()

    /** [erase] under the name the text and wire tools call it by. */
    suspend fun eraseObject(
        invokeSd: Boolean,
        sessionId: String,
        originalSessionId: String?,
        originalImage: Bitmap?,
        maskBase: String?,
        maskBrush: Bitmap?,
        detectObjects: List<DetectObjectModel>,
        requiredMaskIds: List<String>,
        excludedMaskIds: List<String>,
        maskText: String?,
        maskWire: String?,
    ): CustomResult<EraseResult> = erase(
        invokeSd, sessionId, originalSessionId, originalImage, maskBase, maskBrush, detectObjects,
        requiredMaskIds, excludedMaskIds, maskText, maskWire,
    )

    /** [erase] under the name the wire tool's upload task calls it by. */
    suspend fun eraseObjects(
        invokeSd: Boolean,
        sessionId: String,
        originalSessionId: String?,
        originalImage: Bitmap?,
        maskBase: String?,
        maskBrush: Bitmap?,
        detectObjects: List<DetectObjectModel>,
        requiredMaskIds: List<String>,
        excludedMaskIds: List<String>,
        maskText: String?,
        maskWire: String?,
    ): CustomResult<EraseResult> = erase(
        invokeSd, sessionId, originalSessionId, originalImage, maskBase, maskBrush, detectObjects,
        requiredMaskIds, excludedMaskIds, maskText, maskWire,
    )

    /**
     * The remove-object export ([ComposeMaskTask]): [preview] (the erased result) where the history's
     * masks [urls] (base64 images, white where erased; "" for a step without one) erased something,
     * the picture at its own size (the large temp image) elsewhere, and [mask] (the restored areas)
     * on top; HIGH caps the longer side. A JPEG file uri; null when there is no preview or it can't
     * be saved.
     */
    fun exportImage(preview: Bitmap?, urls: List<String>, quality: app.removeobj.ui.ImageQuality, mask: Bitmap): android.net.Uri? =
        ComposeMaskTask(this, preview, urls.map(::maskPart), quality, mask).compose()

    /**
     * The same export for the text and wire tools: the erased [image] where [masks] erased, the
     * session's picture elsewhere, [mask] (if any) on top, at [precision].
     */
    fun generateMaskedImage(image: Bitmap?, masks: List<String>, precision: app.removeobj.ui.ImageQuality, mask: Bitmap?, options: Any?): android.net.Uri? =
        ComposeMaskTask(this, image, masks.map(::maskPart), precision, mask).compose()

    /** A base64 mask image as the mask part the export reads; null when empty or unreadable. */
    private fun maskPart(mask: String): ApiField? =
        runCatching { Base64.decode(mask, Base64.DEFAULT) }.getOrNull()?.takeIf { it.isNotEmpty() }?.let {
            MultipartBody.Part.createFormData(SaveLargeImageModel.PREVIEW_MASK, "preview_mask.png", it.toRequestBody("image/png".toMediaType()))
        }

    /**
     * The erased areas of [masks] (mask images, light where erased) as one [width] x [height]
     * bitmap, opaque where a mask is light and clear where it is dark; null when no mask can be
     * read, so that nothing is cut away.
     */
    fun buildMaskBitmap(width: Int, height: Int, masks: List<ApiField?>): Bitmap? {
        val images = masks.mapNotNull { part ->
            val bytes = part?.let { Buffer().also { sink -> it.body.writeTo(sink) }.readByteArray() } ?: return@mapNotNull null
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        if (images.isEmpty()) return null
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // White, with the mask's brightness as alpha.
        val third = 1f / 3
        val toAlpha = ColorMatrixColorFilter(floatArrayOf(0f, 0f, 0f, 0f, 255f, 0f, 0f, 0f, 0f, 255f, 0f, 0f, 0f, 0f, 255f, third, third, third, 0f, 0f))
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = toAlpha }
        images.forEach { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        return result
    }

    /** Object scan of the session's image; the objects come without thumbnails (no local image). */
    suspend fun scanObjects(sessionId: String?): CustomResult<ScanResult> {
        val model = ScanObjectModel().apply { setSessionId(sessionId.orEmpty()) }
        return when (val response = L_2.j0 { ScanObjectTask(this, model).scan() as ScanObjectResponse }) {
            is CustomResult.Error -> response.forward()
            is CustomResult.Success -> {
                val suggestions = response.data.suggestObjectIds.orEmpty()
                CustomResult.Success(
                    ScanResult(
                        response.data.sessionId,
                        mapDetectedObjects(null, response.data.objects, suggestions),
                        suggestions,
                        null,
                        suggestions.isNotEmpty(),
                    )
                )
            }
        }
    }

    /** Uploads [file] for an object scan; objects come with thumbnails cut from the file. */
    suspend fun detectObjects(file: File) = detectObjectsCoroutine(file)

    /** Text scan of [file]: opens an erase session and answers its id and the text mask. */
    suspend fun prepareFile(file: File): CustomResult<ScanResult> = L_2.j0 {
        val response = api.prepareFile(imagePart("original_preview_image", file))
        ScanResult(response.sessionId, emptyList(), emptyList(), response.mask, response.havingText == true)
    }

    /** Stores [file] on the backend; answers its uuid. */
    suspend fun uploadImage(file: File): CustomResult<UploadImageResponse> = L_2.j0 {
        api.uploadImage(imagePart("input_image", file))
    }

    /**
     * Blends [erased] into [original] where the base64 [mask] is light (white = erased), both
     * scaled to [original]'s size; an unreadable or missing mask gives null.
     */
    fun applyMask(mask: String?, original: Bitmap, erased: Bitmap): Bitmap? {
        if (mask.isNullOrEmpty()) return null
        val bytes = runCatching { Base64.decode(mask, Base64.DEFAULT) }.getOrNull() ?: return null
        val maskBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val width = original.width
        val height = original.height
        val orig = IntArray(width * height).also { original.getPixels(it, 0, width, 0, 0, width, height) }
        val edit = IntArray(width * height)
        resizeMask(erased, width, height).getPixels(edit, 0, width, 0, 0, width, height)
        val weight = IntArray(width * height)
        resizeMask(maskBitmap, width, height).getPixels(weight, 0, width, 0, 0, width, height)
        for (i in orig.indices) {
            // Weight = mask luminance scaled by its alpha, 0..255.
            val m = weight[i]
            val w = (((m shr 16 and 0xff) + (m shr 8 and 0xff) + (m and 0xff)) / 3) * (m ushr 24) / 255
            orig[i] = blend(orig[i], edit[i], w)
        }
        return Bitmap.createBitmap(orig, width, height, Bitmap.Config.ARGB_8888)
    }

    /** [applyMask] under the name the object-erase tool calls it by. */
    fun mergeMask(mask: String?, original: Bitmap, erased: Bitmap): Bitmap? = applyMask(mask, original, erased)

    private fun blend(a: Int, b: Int, w: Int): Int {
        fun ch(shift: Int) = ((a shr shift and 0xff) * (255 - w) + (b shr shift and 0xff) * w) / 255
        return (0xff shl 24) or (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
    }

    private fun imagePart(name: String, file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))
}
