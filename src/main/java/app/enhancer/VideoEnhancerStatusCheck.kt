/*
 * Waits one second, then resets the result view model's state unless its job is still active; a
 * null job counts as inactive. VideoEnhancerCallback launches it when the processing flag turns
 * true.
 */
package app.enhancer

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class VideoEnhancerStatusCheck(
    private val activity: VideoEnhancerActivity
) {

    suspend fun checkStatus() {
        delay(1000L)
        val job: Job? = activity.viewModel.job
        if (job?.isActive != true) {
            activity.viewModel.resetState()
        }
    }
}
