package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * Hair style transfer answer: the edited image, base64, and the server's id of the uploaded input
 * image (a later style on the same picture sends the id instead of the picture).
 */
data class AIHairTransformResponse(
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("image_id") val imageId: String? = null,
)
