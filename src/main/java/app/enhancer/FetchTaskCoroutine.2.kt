/*
 * Loads the current task from the API using the view model's stored taskId.
 */
package app.enhancer

import ixvelio.app.remove.network.model.EnhanceVideoTask

suspend fun EnhanceVideoViewModel.fetchTask(): EnhanceVideoTask {
    return galtaVikApi.getTaskById(taskId)
}
