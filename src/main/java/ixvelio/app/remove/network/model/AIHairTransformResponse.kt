package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Hair style transfer answer: the edited image, base64. */
data class AIHairTransformResponse(@SerializedName("output_image") val outputImage: String?)
