package app.editor

import android.graphics.Bitmap
import android.net.Uri
import app.billing.EditorSelection
import app.billing.EraseApi
import app.billing.ErrorResult
import app.billing.SuccessResult
import imaging.BitmapDecoder
import ixvelio.app.remove.data.AiEffectStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Applies the AI effect [style] to the image at [inputUri]: the image goes to the backend with the
 * style's id and the answered image is kept as a PNG file. A success carries that file's uri; an
 * unreadable input or an empty or unreadable answer is an error. Request failures are thrown to
 * the caller.
 */
suspend fun EraseApi.processAiEffect(style: AiEffectStyle, inputUri: Uri): EditorSelection {
    val bytes = withContext(Dispatchers.IO) {
        application.contentResolver.openInputStream(inputUri)?.use { it.readBytes() }
    } ?: return ErrorResult("Cannot read $inputUri", false)
    val image = MultipartBody.Part.createFormData(
        "input_image", "input_image.jpg", bytes.toRequestBody("image/*".toMediaType())
    )
    val response = api.processAiEffect(image, MultipartBody.Part.createFormData("style_id", style.id))
    val encoded = response.image ?: return ErrorResult("Empty AI effect result", false)
    val output = withContext(Dispatchers.IO) {
        runCatching { BitmapDecoder.decode(encoded) }.getOrNull()
            ?.let { imageUtils.saveTempBitmapToUri(it, Bitmap.CompressFormat.PNG) }
    } ?: return ErrorResult("Unreadable AI effect result", false)
    return SuccessResult(output)
}
