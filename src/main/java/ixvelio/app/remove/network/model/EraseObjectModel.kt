package ixvelio.app.remove.network.model

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The multipart parts of one erase request; each part stays null until its setter runs, and a
 * null part is left out of the request.
 */
class EraseObjectModel {
    var invokeSd: MultipartBody.Part? = null
        private set
    var sessionId: MultipartBody.Part? = null
        private set
    var originalSessionId: MultipartBody.Part? = null
        private set
    var originalImage: MultipartBody.Part? = null
        private set
    var maskBase: MultipartBody.Part? = null
        private set
    var maskBrush: MultipartBody.Part? = null
        private set
    var maskText: MultipartBody.Part? = null
        private set
    var maskWire: MultipartBody.Part? = null
        private set
    var maskObjects: MultipartBody.Part? = null
        private set

    /** "true" asks for the generative (paid) fill. */
    fun setInvokeSd(invokeSd: Boolean) {
        this.invokeSd = MultipartBody.Part.createFormData("invoke_sd", invokeSd.toString())
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    /** A null id leaves the part unset. */
    fun setOriginalSessionId(originalSessionId: String?) {
        this.originalSessionId =
            originalSessionId?.let { MultipartBody.Part.createFormData("original_session_id", it) }
    }

    fun setOriginalPreviewImage(file: File) {
        originalImage = filePart("original_preview_image", file)
    }

    fun setMaskBase(file: File) {
        maskBase = filePart("mask_base", file)
    }

    fun setMaskBrush(file: File) {
        maskBrush = filePart("mask_brush", file)
    }

    fun setMaskText(file: File) {
        maskText = filePart("mask_text", file)
    }

    fun setMaskWire(file: File) {
        maskWire = filePart("mask_wire", file)
    }

    /** The objects are sent as one JSON array under "mask_objects". */
    fun setMaskObjects(maskObjects: List<MaskObject>) {
        this.maskObjects = MultipartBody.Part.createFormData("mask_objects", Gson().toJson(maskObjects))
    }

    private fun filePart(name: String, file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))
}
