package app.enhancer

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.android.gms.tasks.Task
import api.AiSkinApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import repository.AppConfig
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.VideoRepository
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import app.remove.premium.SubscriptionViewModel

class EnhanceVideoViewModel(
    bitmapHandler: ImageUtils,
    billingManager: BillingManager,
    application: Application,
    galtaVikApi: AiSkinApi,
    val repository: VideoRepository,
) : SubscriptionViewModel(
    bitmapHandler,
    billingManager,
    application,
    galtaVikApi
) {

    /** Job reference for the background status polling coroutine */
    var pollingJob: Job? = null

    /** Job reference for the progress simulation coroutine */
    var progressJob: Job? = null

    /** Current state of the video enhancement task */
    val taskState = MutableStateFlow(EnhanceVideoTask())

    /** Immutable flow of the task state */
    val taskFlow = taskState.asStateFlow()

    /** The application context, as the token callback reads it to check the network. */
    val context: android.content.Context get() = application

    /** ID of the upload work request, used to cancel it on clean-up */
    var localVideoUuid: UUID? = null

    /**
     * Both observers live in viewModelScope and stop when the ViewModel is cleared.
     */
    init {
        // Observe local tasks from database
        viewModelScope.launch { observeTasksJob(this@EnhanceVideoViewModel) }
        // Schedule polling when the task state changes
        viewModelScope.launch { observeTaskFlowJob(this@EnhanceVideoViewModel) }
    }

    /**
     * Starts or restarts the background polling mechanism to keep the local task 
     * synchronized with the server-side processing status.
     */
    fun schedulePolling() {
        // Remote config defaults to 100 attempts, and to 10 seconds converted to milliseconds
        // (10000 ms).
        val maxAttempts = AppConfig.remoteConfig().taskCheckRepeatTime ?: 100
        val pollInterval = ((AppConfig.remoteConfig().taskCheckInterval ?: 10) * 1000).toLong()

        
        // Polling only makes sense for a task that exists and whose video is uploaded.
        if (taskId.isBlank() || taskState.value.isVideoUploaded() == false) return
        // An active job is never restarted, so the cancel below only ever clears a finished job.
        if (pollingJob?.isActive == true) return
        
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            pollTaskJob(this@EnhanceVideoViewModel, maxAttempts, pollInterval)
        }
    }

    /**
     * Cancels the polling job when the ViewModel is cleared.
     */
    override fun onCleared() {
        pollingJob?.cancel()
        // progressJob is a child of viewModelScope and will be cancelled automatically
    }

    /**
     * Checks the current task status on the server and updates the local database.
     * @return True if the request failed and polling should be stopped.
     */
    suspend fun pollUploadStatus(): Boolean {
        // The result is Error when the call fails, and that stops polling. A completed task
        // returns false without writing anything.
        when (val result = taskPollContinuation(this)) {
            is CustomResult.Error -> return true
            is CustomResult.Success -> {
                val response = result.data
                if (taskState.value.isCompleted() == true) return false

                val downloadUrl = response.downloadUrl

                val updatedTask = when {
                    // A non-blank download URL is what marks completion here, whatever the status
                    // says.
                    !downloadUrl.isNullOrBlank() -> {
                        // Process is complete, finalize with download URL
                        taskState.value.toCompletedTask(downloadUrl)
                    }
                    else -> {
                        // Process is still running, update the metadata from the server
                        val currentSimulatedProgress = taskState.value.progress
                        val progressFromServer = response.progress
                        
                        // Use the server's progress once it reaches 20, otherwise keep the current one
                        val nextProgress = when {
                            // Server progress only replaces the simulated value once it reaches
                            // 20: a server value of 15 with 40 shown keeps 40, and a server value
                            // of 25 shows 25.
                            progressFromServer != null && progressFromServer >= 20 -> progressFromServer
                            else -> currentSimulatedProgress
                        }

                        taskState.value.copy(
                            downloadUrl = response.downloadUrl,
                            progress = nextProgress,
                            status = response.status
                        )
                    }
                }
                
                // The write goes through the repository, and the task-list observer then
                // reconciles the in-memory state.
                repository.insertTask(updatedTask)
                return false
            }
        }
    }

    /**
     * The push token the server reports progress to has arrived: the enhancement task is
     * requested with it (see [enhanceVideoSubmitJob]); without a token nothing is requested.
     */
    fun onNewToken(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result ?: return
        viewModelScope.launch { enhanceVideoSubmitJob(this@EnhanceVideoViewModel, token) }
    }

    /** Current ID of the active task */
    val taskId: String
        get() = taskState.value.taskId

    /**
     * Deletes the current task and cancels its upload work.
     */
    suspend fun cleanUpLocalVideo() {
        repository.deleteTask(taskId)
        // The UUID held in memory is preferred. The stored string is used otherwise, and
        // UUID.fromString throws if that string is malformed.
        val uuid = localVideoUuid
            ?: taskState.value.uploadedVideoLocalUUID?.let(UUID::fromString)
        
        uuid?.let {
            WorkManager.getInstance(application).cancelWorkById(it)
        }
    }
}
