/*
 * Regions detected in one image: four named areas held as strings, plus entity lists for
 * foreground, background and faces. Every field is nullable because Gson leaves absent keys null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class SelectiveDetectedEntities(
    @SerializedName("background") val background: String?,
    @SerializedName("foreground") val foreground: String?,
    @SerializedName("sky") val sky: String?,
    @SerializedName("ground") val ground: String?,
    @SerializedName("fg_entities") val fgEntities: List<SelectiveDetectedEntity>?,
    @SerializedName("bg_entities") val bgEntities: List<SelectiveDetectedEntity>?,
    @SerializedName("faces") val faces: List<SelectiveDetectedEntity>?
)
