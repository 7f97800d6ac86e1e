package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Skin analysis answer: per-face acne masks and an optional whitening mask (base64). */
data class GaltaVikResponse(
    @SerializedName("faces") val faces: List<FaceMask>?,
    @SerializedName("whiten_mask") val whitenMask: String?
)
