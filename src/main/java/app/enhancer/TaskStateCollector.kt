package app.enhancer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.EnhanceVideoTask

/**
 * A [FlowCollector] implementation that reacts to [EnhanceVideoTask] list updates
 * from the repository and to changes of the current task state.
 */
class TaskStateCollector(
    private val viewModel: EnhanceVideoViewModel,
    private val type: Int // 0 for the repository's task list, 1 for task state changes
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * The type chooses the branch: 0 reconciles against the repository's task list, and any other
     * value schedules polling.
     */
    override suspend fun emit(value: Any?) {
        if (type == 0) {
            // The cast is unchecked, so this collector must only be attached to a flow that emits
            // List<EnhanceVideoTask>.
            @Suppress("UNCHECKED_CAST")
            val tasks = value as List<EnhanceVideoTask>
            val currentTaskId = viewModel.taskId
            
            // If no task is currently set, we don't need to reconcile with local DB
            val matchingTask = if (currentTaskId.isBlank()) {
                null
            } else {
                tasks.find { it.taskId == currentTaskId }
            }

            matchingTask?.let { dbTask ->
                val currentProgress = viewModel.taskState.value.progress

                // A task with no progress shown yet and not processing takes the stored row as it
                // is; otherwise progress is animated towards the stored value.
                if (currentProgress == 0 && !dbTask.isProcessing()) {
                    viewModel.taskState.update { dbTask }
                } else {
                    // Only one animation runs at a time: the previous one is cancelled before a
                    // new one starts.
                    viewModel.progressJob?.cancel()
                    viewModel.progressJob = viewModel.viewModelScope.launch {
                        progressSimulationJob(viewModel, dbTask)
                    }
                }
            }
        } else {
            viewModel.schedulePolling()
        }
    }
}
