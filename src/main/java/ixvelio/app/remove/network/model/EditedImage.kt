package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The image an erase produced (base64), the mask of what was erased (base64) and its id. */
data class EditedImage(
    @SerializedName("image") val image: String? = null,
    @SerializedName("mask") val mask: String? = null,
    @SerializedName("image_id") val imageId: String? = null,
)
