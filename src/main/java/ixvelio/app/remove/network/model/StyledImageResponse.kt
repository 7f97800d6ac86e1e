package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Retouch/restyle answer: the resulting image, base64. */
data class StyledImageResponse(@SerializedName("image") val image: String?)
