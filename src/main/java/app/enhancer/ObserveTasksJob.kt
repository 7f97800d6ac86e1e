/*
 * Repository task lists, read on the IO dispatcher, go to the type 0 (1 - 1) collector that
 * reconciles the current task.
 */
package app.enhancer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun observeTasksJob(
    receiver: EnhanceVideoViewModel
) {
    receiver.repository.observeTasks()
        .flowOn(Dispatchers.IO)
        .collect(TaskStateCollector(receiver, 1 - 1))
}
