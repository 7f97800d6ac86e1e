package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Upload answer: the id the backend stores the image under and the user it was filed for. */
data class UploadImageResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String? = null,
)
