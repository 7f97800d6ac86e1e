package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Photo restoration answer: the restored image under `output_image`. */
data class RestorationResponse(@SerializedName("output_image") val outputImage: RestoredImage?)

/** A restored image, base64. */
data class RestoredImage(@SerializedName("image") val image: String?)
