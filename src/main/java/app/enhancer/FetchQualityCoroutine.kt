/*
 * Returns the repository's enhancement task response for the given task ID, unchanged.
 */
package app.enhancer

import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse

suspend fun fetchQualityCoroutine(
    receiver: EnhanceVideoViewModel, taskId: String
): EnhanceVideoTaskResponse {
    val result = receiver.repository.getEnhanceVideoTask(taskId)
    return result
}
