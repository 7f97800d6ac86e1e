/*
 * Uploads a local video file by HTTP PUT to a signed URL as a WorkManager job, then records the
 * upload time on the stored task. The path, task id and URL come from input data under the
 * companion's keys. A blank id or URL, or a path that is not a file, fails at once without retry.
 * Only IOExceptions are retried.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.billing.VideoRepository
import ixvelio.app.remove.network.model.EnhanceVideoTask
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Uploads the source video of a task (input `path`) to its signed URL (`url`), then marks the
 * stored task (`task_id`) uploaded so its processing can be polled. Retries on network errors.
 */
class EnhanceVideoUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val repository: VideoRepository by inject()

    override suspend fun doWork(): Result {
        val path = inputData.getString(KEY_PATH).orEmpty()
        val taskId = inputData.getString(KEY_TASK_ID).orEmpty()
        val url = inputData.getString(KEY_URL).orEmpty()
        val file = File(path)
        if (taskId.isBlank() || url.isBlank() || !file.isFile) return Result.failure()

        return try {
            withContext(Dispatchers.IO) { upload(file, url) }
            // A task that is not yet stored is built from its id and path, so the upload is still
            // recorded.
            val task = repository.getTask(taskId) ?: EnhanceVideoTask(taskId = taskId, originPath = path)
            // An existing status is kept; only a null one becomes processing.
            repository.insertTask(
                task.copy(
                    uploadVideoAt = System.currentTimeMillis(),
                    status = task.status ?: EnhanceVideoTask.STATUS_PROCESSING
                )
            )
            Result.success()
        } catch (e: IOException) {
            // runAttemptCount is 0 on the first run, so failing runs 1 to 3 retry and a failing
            // fourth run marks the stored task failed.
            if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else failTask(taskId)
        }
    }

    private fun upload(file: File, url: String) {
        val request = Request.Builder()
            .url(url)
            .put(file.asRequestBody("video/mp4".toMediaType()))
            .build()
        // A non-2xx response becomes an IOException, so it takes the same retry path as a network
        // error.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Upload failed with HTTP ${response.code}")
        }
    }

    private suspend fun failTask(taskId: String): Result {
        repository.getTask(taskId)?.let { repository.insertTask(it.toFailedTask()) }
        return Result.failure()
    }

    companion object {
        const val KEY_PATH = "path"
        const val KEY_TASK_ID = "task_id"
        const val KEY_URL = "url"
        private const val MAX_ATTEMPTS = 3
        private val client by lazy { OkHttpClient() }
    }
}
