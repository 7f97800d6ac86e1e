package ixvelio.app.remove.network.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * One video-enhancement job: the local source, its upload, the server's progress and the result;
 * stored in the `EnhanceVideoTask` table and passed between screens.
 */
@Parcelize
@Entity(tableName = "EnhanceVideoTask")
data class EnhanceVideoTask(
    @PrimaryKey @SerializedName("task_id") val taskId: String = "",
    @ColumnInfo(name = "upload_signed_url") @SerializedName("signed_url") val signedUrl: String? = null,
    @ColumnInfo(name = "local_path") val originPath: String? = null,
    @ColumnInfo(name = "download_signed_url") @SerializedName("download_url") val downloadUrl: String? = null,
    @ColumnInfo(name = "progress") @SerializedName("progress") val progress: Int = 0,
    @ColumnInfo(name = "quality") @SerializedName("quality") val quality: String? = null,
    @ColumnInfo(name = "created_at") @SerializedName("created_at") val createdAt: Long? = null,
    @ColumnInfo(name = "upload_video_at") val uploadVideoAt: Long? = null,
    @ColumnInfo(name = "upload_video_uuid") val uploadedVideoLocalUUID: String? = null,
    @ColumnInfo(name = "ai_completed_at") @SerializedName("completed_at") val aiCompletedAt: Long? = null,
    @ColumnInfo(name = "status") @SerializedName("status") val status: String? = null
) : Parcelable {

    /** True once the source video has reached the signed upload URL. */
    @get:JvmName("getIsVideoUploaded")
    val isVideoUploaded: Boolean
        get() = uploadVideoAt != null || status == STATUS_PROCESSING || isCompleted()

    /** True once the server has produced the enhanced video. */
    @get:JvmName("getIsCompleted")
    val isCompleted: Boolean
        get() = status == STATUS_COMPLETED || !downloadUrl.isNullOrBlank()

    /** True when the server gave up on the job. */
    @get:JvmName("getIsFailedAITask")
    val isFailedAITask: Boolean
        get() = status == STATUS_FAILED

    /** Where the enhanced result is downloaded, beside the source copy. */
    val enhancePath: String?
        get() = originPath?.let { File(File(it).parentFile, "enhanced_$taskId.mp4").path }

    /** True when the enhanced result file is on the device. */
    @get:JvmName("getIsResultVideoDownloaded")
    val isResultVideoDownloaded: Boolean
        get() = enhancePath?.let { File(it).exists() } == true

    /** Quality label shown to the user ("HD", "Full HD", "2K"). */
    val qualityTitle: String
        get() = when (quality) {
            "FHD" -> "Full HD"
            null -> ""
            else -> quality
        }

    /** Minutes left before the server deletes the result ([RESULT_TTL_MINUTES] after completion). */
    val timeLeftToDownloadInMinute: Long
        get() {
            val completedAt = aiCompletedAt ?: return 0L
            val elapsed = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - completedAt)
            return (RESULT_TTL_MINUTES - elapsed).coerceAtLeast(0L)
        }

    fun isVideoUploaded(): Boolean = isVideoUploaded

    fun isCompleted(): Boolean = isCompleted

    fun isFailedAITask(): Boolean = isFailedAITask

    fun isResultVideoDownloaded(): Boolean = isResultVideoDownloaded

    /** Uploaded, not finished and not failed. */
    fun isProcessing(): Boolean = isVideoUploaded && !isCompleted && !isFailedAITask

    /** Same as [isProcessing], as a property. */
    @get:JvmName("getIsProcessing")
    val isProcessing: Boolean
        get() = isProcessing()

    /** True when the server can be asked how this task is going: it has an id and its video was uploaded. */
    @get:JvmName("getIsValidCallCheckResult")
    val isValidCallCheckResult: Boolean
        get() = taskId.isNotEmpty() && isVideoUploaded

    /** This task marked failed. */
    fun toFailedTask(): EnhanceVideoTask = copy(status = STATUS_FAILED)

    /** This task finished with the result at [downloadUrl]. */
    fun toCompletedTask(downloadUrl: String): EnhanceVideoTask = copy(
        downloadUrl = downloadUrl,
        progress = 100,
        status = STATUS_COMPLETED,
        aiCompletedAt = aiCompletedAt ?: System.currentTimeMillis()
    )

    companion object {
        const val STATUS_PROCESSING = "processing"
        const val STATUS_COMPLETED = "completed"
        const val STATUS_FAILED = "failed"
        const val RESULT_TTL_MINUTES = 24 * 60L
    }
}
