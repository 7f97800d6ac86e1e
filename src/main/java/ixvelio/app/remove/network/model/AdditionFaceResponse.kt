package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** One enhanced face: its id, candidate image URLs and its box in source pixels. */
data class AdditionFaceResponse(
    @SerializedName("face_id") val faceId: Int,
    @SerializedName("faces") val faces: List<String>?,
    @SerializedName("box") val box: List<Int>?
)
