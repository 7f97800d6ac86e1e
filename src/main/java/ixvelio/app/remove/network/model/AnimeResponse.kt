package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Anime style transfer answer: the styled image, base64, and the server id of the uploaded image. */
data class AnimeResponse(
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("image_id") val imageId: String? = null
)
