/*
 * Reacts to playback changes in VideoFragment. When playback starts, it hides the transparent
 * overlay and schedules hiding the controller. When playback stops, it shows the controller.
 * Errors are only logged.
 */
package restore

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.media3.ui.PlayerView
import logging.AppLogger
import playback.PlaybackError
import playback.PlaybackListener

class PlayerListener(private val fragment: VideoFragment) : PlaybackListener {

    override fun onIsPlayingChanged(visible: Boolean) {
        if (visible) {
            // The view lifecycle scope cancels the delayed hide if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                HideControlsDelay(fragment).run()
            }
            (fragment.getBinding().transparentView as View).visibility = View.GONE
        } else {
            val pv = fragment.getBinding().playerView as PlayerView
            pv.showController()
        }
    }

    override fun onPlayerError(error: PlaybackError) = AppLogger.logError(error)
}
