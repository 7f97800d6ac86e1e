package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Server view of a video-enhancement job: its id, where to upload, progress and result URL. */
data class EnhanceVideoTaskResponse(
    @SerializedName("task_id") val taskId: String? = null,
    @SerializedName("signed_url") val signedUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("progress") val progress: Int? = null,
    @SerializedName("download_url") val downloadUrl: String? = null
)
