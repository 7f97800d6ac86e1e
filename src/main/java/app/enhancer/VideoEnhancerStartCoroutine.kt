/*
 * Starts enhancement from the editor: it waits for the trimmer's video URI, builds an
 * EnhanceVideoTask from that URI's path and the selected quality, resets the view model state, and
 * launches the enhance screen through pickFileLauncher. A null URI ends the call without launching
 * anything.
 */
package app.enhancer

import android.content.Intent
import app.export.ExportResult
import android.net.Uri
import app.navigation.createEnhanceVideoIntent
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class VideoEnhancerStartCoroutine(
    private val activity: VideoEnhancerEditorActivity
) : ExportResult {

    suspend fun start() {
        val uri: Uri?
        val trimmerView = activity.binding.trimmerView
        val uri2 = trimmerView.awaitVideoUri()
        if (uri2 == null) {
            uri = null
        } else {
            uri = uri2
        }
        if (uri == null) {
            return
        }
        val quality = activity.binding.qualitySelector.currentQuality.value
        // Only the URI's path is kept, and it may be null; the task then has a null origin path,
        // which VideoEnhancerPlaceholderLoader skips.
        val path = uri.path
        val intent: Intent = createEnhanceVideoIntent(
            activity,
            EnhanceVideoTask(originPath = path, quality = quality)
        )
        // The reset happens before the launch, so it runs before the new screen returns any
        // result.
        activity.viewModel.resetState()
        activity.pickFileLauncher.launch(intent)
    }
}
