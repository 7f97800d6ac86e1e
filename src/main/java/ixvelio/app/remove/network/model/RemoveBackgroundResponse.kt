package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Background removal answer: the cut-out image, base64. */
data class RemoveBackgroundResponse(@SerializedName("output_image") val outputImage: String?)
