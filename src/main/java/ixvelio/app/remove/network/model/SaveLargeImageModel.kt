/*
 * Gathers a session id and three image files as multipart parts for one upload request. Each
 * setter overwrites its field with a freshly built part, and any part whose setter never runs
 * stays null.
 */
package ixvelio.app.remove.network.model

import okhttp3.MultipartBody
import java.io.File
import app.network.createMultipartFile

data class SaveLargeImageModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var previewImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null
) {
    /**
     * These labels are handed to createMultipartFile with each file, while the session id part
     * uses its own literal form field name.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    fun setOriginalImageFile(file: File) {
        this.originalImage = createMultipartFile(file, ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File) {
        this.previewImage = createMultipartFile(file, PREVIEW_IMAGE)
    }

    fun setPreviewMask(file: File) {
        this.maskBase = createMultipartFile(file, PREVIEW_MASK)
    }
}
