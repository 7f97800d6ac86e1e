package app.billing

import android.content.Context
import analytics.AnalyticsTracker
import api.AiSkinApi
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.repository.room.IxveLioDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Video-enhancement jobs: created and polled on the backend through [api], kept on the device in
 * the `EnhanceVideoTask` table.
 */
class VideoRepository(
    val application: Context,
    val api: AiSkinApi,
    val tracker: AnalyticsTracker,
    ixveLioDatabase: IxveLioDatabase
) {
    private val dao = ixveLioDatabase.enhanceVideoTaskDao()

    /** Asks the backend for a new task (its id and signed upload URL), notified through [pushToken]. */
    suspend fun getEnhanceVideoTask(pushToken: String): EnhanceVideoTaskResponse =
        api.requestEnhanceVideoTask(pushToken)

    /** The backend's current state of task [taskId]. */
    suspend fun getTaskState(taskId: String): EnhanceVideoTaskResponse = api.getEnhanceVideoTaskState(taskId)

    suspend fun insertTask(task: EnhanceVideoTask) = dao.insertTask(task)

    suspend fun getTask(taskId: String): EnhanceVideoTask? = dao.getTaskById(taskId)

    /** Every stored task, again on each change. */
    fun observeTasks(): Flow<List<EnhanceVideoTask>> = dao.getAllTasksAsFlow()

    /** Every stored task, read once on the IO dispatcher. */
    suspend fun loadTasks(): List<EnhanceVideoTask> = withContext(Dispatchers.IO) { dao.getAllTasks() }

    /** Deletes task [taskId] with its downloaded result. */
    suspend fun deleteTask(taskId: String) {
        dao.getTaskById(taskId)?.enhancePath?.let { File(it).delete() }
        dao.deleteTask(taskId)
    }

    /**
     * Brings every stored task that is uploaded and still running up to date with the backend; a
     * task the backend cannot answer for is left as it is.
     */
    suspend fun syncTasks() {
        dao.getAllTasks()
            .filter { it.taskId.isNotBlank() && it.isVideoUploaded && it.isProcessing() }
            .forEach { task ->
                val state = runCatching { getTaskState(task.taskId) }.getOrNull() ?: return@forEach
                val downloadUrl = state.downloadUrl
                val updated = if (!downloadUrl.isNullOrBlank()) {
                    task.toCompletedTask(downloadUrl)
                } else {
                    task.copy(progress = maxOf(task.progress, state.progress ?: 0), status = state.status ?: task.status)
                }
                if (updated != task) dao.insertTask(updated)
            }
    }

    /** Deletes the tasks whose result the backend no longer keeps; answers how many went. */
    suspend fun clearExpiredTasks(): Int {
        val expired = dao.getAllTasks().filter {
            (it.isCompleted && it.timeLeftToDownloadInMinute <= 0L) || it.isFailedAITask
        }
        expired.forEach { deleteTask(it.taskId) }
        return expired.size
    }
}
