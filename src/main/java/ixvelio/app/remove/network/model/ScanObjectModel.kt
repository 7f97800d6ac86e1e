/*
 * Builds the two multipart parts of an object scan request: the session id and the original
 * preview image. Both fields stay null until their setters run.
 */
package ixvelio.app.remove.network.model

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage: MultipartBody.Part? = null
) {

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    fun setOriginalPreviewImage(processingImageFile: File) {
        val fileName = processingImageFile.name
        // The wildcard image media type means the request does not state the exact format, and the
        // file's own name becomes the part's filename.
        val filePart = processingImageFile.asRequestBody("image/*".toMediaType())
        originalPreviewImage = MultipartBody.Part.createFormData("original_preview_image", fileName, filePart)
    }
}
