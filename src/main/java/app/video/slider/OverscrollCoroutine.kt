package app.video.slider

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import kotlinx.coroutines.delay

/** After a zoom or scroll settles (one frame later), puts the divider and both clips back at the seek bar's position. */
suspend fun OverscrollCoroutine(slider: BeforeAfterVideoSlider) {
    delay(16L)
    slider.seekToProgress(slider.binding.seekBar.progress)
}
