/*
 * One detected entity with its box coordinates, mask string and score, any of which may be null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class SelectiveDetectedEntity(
    @SerializedName("box") val box: List<Float>?,
    @SerializedName("mask") val mask: String?,
    @SerializedName("score") val score: Double?
)
