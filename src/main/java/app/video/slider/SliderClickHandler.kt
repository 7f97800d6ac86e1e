/*
 * Click handler for the video slider. Kind 1 toggles mute through the slider's companion helper,
 * using the clicked view, and every other kind toggles playback.
 */
package app.video.slider

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class SliderClickHandler(
    val slider: BeforeAfterVideoSlider,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        val view = v as View
        when (kind) {
            0 -> slider.togglePlayback()
            1 -> BeforeAfterVideoSlider.onMuteToggle(slider, view)
            else -> slider.togglePlayback()
        }
        return Unit
    }

}
