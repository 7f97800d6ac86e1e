package app.ui

import app.remove.compose2.createEnhanceVideoIntent
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.home.HomeComposeActivity

/**
 * Opens the enhancer for a task that is still processing, otherwise starts a new enhancement.
 */
class EnhanceTaskLauncher(
    val activity: HomeComposeActivity
) {
    /**
     * Only the first task that is both processing and has a valid check result is resumed; if none
     * match a new enhancement is started.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = activity.videoRepositoryLazy.value
        // Loads the stored tasks on the IO dispatcher
        val tasks = repository.loadTasks()
        val task = tasks.firstOrNull { it.isProcessing && it.isValidCallCheckResult }
        if (task != null) {
            activity.startActivity(createEnhanceVideoIntent(activity, task))
        } else {
            activity.openVideoEnhancer()
        }
    }
}
