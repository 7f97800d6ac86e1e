/*
 * Pairs an image id with its detected entities, though Gson does not enforce the non-null types.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class SelectiveSegmentResponse(
    @SerializedName("image_id") val imageId: String,
    @SerializedName("detected_entities") val detectedEntities: SelectiveDetectedEntities
)
