/*
 * Handles activity results for the editor by kind: kind 0 refreshes the duration limit only when
 * billing is supported, and any other kind sets the trimmer's current URI on it again. Neither
 * branch looks at the result or its code.
 */
package app.enhancer

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class VideoEnhancerEditorResultHandler(
    private val activity: VideoEnhancerEditorActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (AppPreferences.isBillingSupported()) {
                    activity.updateDurationLimit()
                }
            }

            else -> {
                // Reload the current video into the trimmer
                val trimmerView = activity.binding.trimmerView
                val uri = trimmerView.videoUri
                // Nothing is reloaded when the trimmer has no video yet.
                if (uri != null) {
                    trimmerView.setVideoUri(uri)
                }
            }
        }
    }
}
