/*
 * Asks the API to update a task's quality, sending an empty string when no quality is set.
 */
package app.enhancer

import ixvelio.app.remove.network.model.EnhanceVideoTask

internal suspend fun EnhanceVideoViewModel.fetchQuality(taskId: String): EnhanceVideoTask {
    return galtaVikApi.updateQuality(taskState.value.quality ?: "", taskId)
}
