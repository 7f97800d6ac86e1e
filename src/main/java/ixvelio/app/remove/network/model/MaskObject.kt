package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** One detected object sent back with an erase request: its integer box and base64 mask. */
data class MaskObject(
    @SerializedName("box") val box: List<Int>,
    @SerializedName("mask") val mask: String?,
)
