package app.enhancer

import androidx.lifecycle.viewModelScope
import com.facebook.internal.L_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

/**
 * The task is only saved and its upload queued after the server accepts it; on error the state is
 * marked failed and nothing is stored.
 */
suspend fun enhanceVideoSubmitJob(
    receiver: EnhanceVideoViewModel,
    taskId: String,
) {
    when(val result = L_2.j0 { fetchQualityCoroutine(receiver, taskId) }) {
        is CustomResult.Success -> {
            val response = result.data
            val newTaskId = response.taskId.orEmpty()
            val signedUrl = response.signedUrl
            val status = response.status
            
            // The state is updated before it is read back below, so the stored row carries the new
            // task ID and signed URL.
            receiver.taskState.update {
                it.copy(
                    taskId = newTaskId,
                    signedUrl = signedUrl,
                    progress = 5, // Initial progress for processing state
                    createdAt = response.createdAt,
                    status = status
                )
            }
            
            val taskData = receiver.taskState.value
            withContext(Dispatchers.IO) {
                receiver.repository.insertTask(taskData)
            }
            // Runs only after the insert has finished, because both calls are awaited in order on
            // IO.
            withContext(Dispatchers.IO) {
                receiver.repository.syncTasks()
            }
            // Launched in viewModelScope rather than awaited, so this function returns without
            // waiting for the upload to be queued.
            receiver.viewModelScope.launch {
                uploadWorkerEnqueueJob(receiver)
            }
        }
        
        is CustomResult.Error -> {
            receiver.taskState.update {
                it.toFailedTask()
            }
        }
    }
}
