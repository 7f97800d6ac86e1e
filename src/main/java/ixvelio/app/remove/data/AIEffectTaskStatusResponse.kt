/*
 * Gson reply from a task status query; status is parsed through AIEffectTaskStatusAdapter, and the
 * optional base64 image field is decoded into a Bitmap each time image is read.
 */
package ixvelio.app.remove.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class AIEffectTaskStatusResponse(
    @JsonAdapter(AIEffectTaskStatusAdapter::class)
    @SerializedName("status")
    val status: AIEffectTaskStatus,

    @SerializedName("download_signed_url")
    val downloadSignedURL: String? = null,

    @SerializedName("task_id")
    val taskID: String = "",

    @SerializedName("progress")
    val progress: Double = 0.0,

    @SerializedName("output_image_id")
    val outputImageID: String? = null,

    @SerializedName("is_nsfw")
    val isNSFW: Boolean? = false,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("image")
    private val outputImage: String? = null,

    ) {
    /**
     * Decoded again on every access with no caching; a missing field gives null, and invalid
     * base64 (which throws and is caught) or bytes BitmapFactory cannot decode also give null.
     */
    val image: Bitmap?
        get() = outputImage?.let { base64 ->
            try {
                val decodeString = Base64.decode(base64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
                bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    /**
     * Only COMPLETED counts, so unknown status strings, which the adapter turns into PROCESSING,
     * read as incomplete.
     */
    val isComplete get() = status == AIEffectTaskStatus.COMPLETED
}
