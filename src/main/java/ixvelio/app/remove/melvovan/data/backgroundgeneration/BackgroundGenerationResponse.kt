package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName

/** Background-generation answer: the generated image as base64, or an error text. */
data class BackgroundGenerationResponse(
    @SerializedName("output_image") val outputImage: String? = null,
    @SerializedName("error") val error: String? = null,
)
