package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** One face's mask (base64 image) and its box (left, top, right, bottom; empty = whole image). */
data class FaceMask(
    @SerializedName("mask") val mask: String?,
    @SerializedName("box") val box: List<Int> = emptyList()
)
