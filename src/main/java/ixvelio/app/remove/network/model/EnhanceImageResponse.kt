package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Enhance answer: output image URLs, per-face results, or an error text. */
data class EnhanceImageResponse(
    @SerializedName("output_images") val outputImages: List<String?>?,
    @SerializedName("additional_faces") val additionalFaces: List<AdditionFaceResponse>?,
    @SerializedName("error") val error: String?
)
