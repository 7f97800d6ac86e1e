package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The finished passport photo; the JSON "output_image" field is read into outputImage, null when absent. */
data class PassportPhotoResponse(@SerializedName("output_image") val outputImage: String?)
