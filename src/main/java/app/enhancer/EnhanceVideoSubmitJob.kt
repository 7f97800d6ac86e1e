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

/**
 * The submit of a new enhancement as a coroutine body, launched once the push token ([token]) has
 * arrived: the task is requested with it ([enhanceVideoSubmitJob]). Without a token nothing can be
 * requested and the task is marked failed, so the screen stops waiting. The completion is the
 * launching coroutine's own.
 */
class EnhanceVideoSubmitJob(
    private val viewModel: EnhanceVideoViewModel,
    private val token: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (token == null) {
            viewModel.taskState.update { it.toFailedTask() }
            return
        }
        enhanceVideoSubmitJob(viewModel, token)
    }
}
