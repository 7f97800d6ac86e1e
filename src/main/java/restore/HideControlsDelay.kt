package restore

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

/** Waits briefly, then hides the player's controller. */
class HideControlsDelay(private val fragment: VideoFragment) {

    suspend fun run() {
        // If the view lifecycle ends within these 500 ms, the controller is never hidden.
        delay(500)
        (fragment.getBinding().playerView as PlayerView).hideController()
    }
}
