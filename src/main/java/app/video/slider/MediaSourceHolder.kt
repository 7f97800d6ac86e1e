package app.video.slider

import androidx.media3.common.Player
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/**
 * A video source of the before/after [slider]; [kind] names which one. While attached to the
 * player that drives playback it tells the slider when playing starts or stops and when the video
 * is ready.
 */
class MediaSourceHolder(
    @JvmField val slider: BeforeAfterVideoSlider,
    @JvmField val kind: Int,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        slider.onPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            slider.onVideoLoaded()
        }
    }
}
