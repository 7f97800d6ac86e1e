/*
 * Returns the repository's current state for the given task ID, fetched while polling.
 */
package app.enhancer

import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse

suspend fun fetchTaskCoroutine(
    receiver: EnhanceVideoViewModel,
    taskId: String
): EnhanceVideoTaskResponse {
    val result = receiver.repository.getTaskState(taskId)
    return result
}
