package app.editor

import android.graphics.Bitmap
import app.billing.EraseApi
import app.model.ScanResult
import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

/**
 * The editor's text scan: asks the text service for the text mask of the erase session's image,
 * sending the working bitmap of [images] when no session is open yet.
 */
class TextScanRepository(private val eraseApi: EraseApi, private val images: EditorImageRepository) {

    /** Scans [sessionId]'s image (or the working bitmap, opening a session) for text. */
    suspend fun scanText(sessionId: String?): CustomResult<ScanResult> = L_2.j0 {
        val image = if (sessionId.isNullOrEmpty()) images.getCurrentBitmap()?.let(::imagePart) else null
        val response = eraseApi.api.scanText(MultipartBody.Part.createFormData("session_id", sessionId.orEmpty()), image)
        ScanResult(response.sessionId, emptyList(), emptyList(), response.mask, response.havingText == true)
    }

    private fun imagePart(bitmap: Bitmap): MultipartBody.Part {
        val bytes = ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.toByteArray()
        }
        return MultipartBody.Part.createFormData(
            "original_preview_image", "original_preview_image.jpg", bytes.toRequestBody("image/jpeg".toMediaType())
        )
    }
}
