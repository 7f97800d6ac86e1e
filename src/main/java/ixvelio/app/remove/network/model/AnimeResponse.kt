package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Anime style transfer answer: the styled image, base64. */
data class AnimeResponse(@SerializedName("output_image") val outputImage: String?)
