package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One object found by an object scan: its box (x1, y1, x2, y2 in image pixels), its base64 PNG
 * mask and the ids the erase request names it by; the list flags and thumbnail are set on device.
 */
data class DetectObjectModel(
    @SerializedName("mask_id") val maskId: String? = null,
    @SerializedName("required_mask_id") val requiredMaskId: String? = null,
    @SerializedName("box") val box: List<Float> = emptyList(),
    @SerializedName("mask") val mask: String? = null,
) {
    /** Base64 thumbnail of the object, cut from the scanned image. */
    var maskImageBase64: String? = null

    var isSelected: Boolean = false

    var isRemoved: Boolean = false
}
