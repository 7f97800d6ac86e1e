/*
 * Once the scroll range is non-zero, sets the uri on the second player only and restarts the
 * slider's scrollJob with OverscrollCoroutine. After three misses it hands an exception to
 * c_2.a.f.
 */
package app.video.slider

import C2.p_2
import Yf.c_2
import android.net.Uri
import app.util.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

// Waits up to three seconds for the scroll range before loading the uri
suspend fun VideoSourceLoader(slider: BeforeAfterVideoSlider, uri: Uri) {
    for (arg in 0..2) {
        delay(1000L)
        if (BeforeAfterVideoSlider.getScrollRange(slider) != 0) {
            val players = BeforeAfterVideoSlider.getPlayers(slider)
            val exoPlayer = players.playerB
            ImageLoader.setMediaUri(exoPlayer, uri)
            // Cancelling the previous job first keeps only one scroll coroutine running.
            slider.scrollJob?.cancel()
            slider.scrollJob = slider.launch { OverscrollCoroutine(slider) }
            return
        }
    }
    val throwable = p_2("Unable to calculate horizontal scroll range")
    c_2.a.f(throwable)
    slider.listener
}
