/*
 * Loads a placeholder bitmap for the result slider from the task's original video.
 * VideoFrameLoader decodes it on the IO dispatcher, and the bitmap is set on the slider back in
 * the caller's context.
 */
package app.enhancer

import android.graphics.Bitmap
import android.net.Uri
import app.common.VideoFrameLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class VideoEnhancerPlaceholderLoader(
    private val task: EnhanceVideoTask,
    private val activity: VideoEnhancerActivity
) {

    suspend fun loadPlaceholder() {
        // A task without an origin path, or a null parse result, ends the load silently; a null
        // bitmap leaves the slider without a placeholder.
        val originPath = task.originPath ?: return
        val uri = Uri.parse(originPath) ?: return
        val currentActivity = activity
        val bitmap = withContext(Dispatchers.IO) {
            VideoFrameLoader(
                currentActivity,
                uri
            ).invoke()
        } as Bitmap?
        if (bitmap != null) {
            currentActivity.binding.slider.setPlaceholder(bitmap)
        }
    }
}
