/*
 * Task states with a non-blank ID and an uploaded video trigger schedulePolling through the type 1
 * collector.
 */
package app.enhancer

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

suspend fun observeTaskFlowJob(
    receiver: EnhanceVideoViewModel
) {
    receiver
        .taskFlow
        .filter { it.taskId.isNotBlank() }
        .map { it.isVideoUploaded() }
        .filter { it }
        .collect(TaskStateCollector(receiver, 1))
}
