/*
 * Gson maps the image_id and task_id JSON keys onto this reply; only imageId is typed nullable.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

data class AIEffectCreateTaskResponse(
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("task_id")
    val taskID: String
)
