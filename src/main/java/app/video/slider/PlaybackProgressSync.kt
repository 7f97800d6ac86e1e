/*
 * Copies player progress onto the slider in a bounded loop of at most 100000 rounds, each at least
 * 20 ms long, which is about 33 minutes before it returns. Because delay is cancellable,
 * cancelling the coroutine stops it earlier.
 */
package app.video.slider

import A2.K_2
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import t2.e_2

// Copies the player's position onto the slider every 20 ms while it is playing
suspend fun PlaybackProgressSync(playerA: ExoPlayer, slider: BeforeAfterVideoSlider) {
    for (arg in 0..99999) {
        delay(20L)
        if ((playerA as e_2).isPlaying) {
            // Fraction of the media already played. For example, position 5000 of 20000 ms gives
            // 0.25, and a valueTo of 100 turns that into 25.
            val duration = (playerA as K_2).currentPosition.toFloat() / (playerA as K_2).duration
            var editorBinding = slider.binding
            val progress = editorBinding.progressSlider.valueTo * duration
            // Values outside valueFrom..valueTo are skipped instead of assigned.
            if (progress >= editorBinding.progressSlider.valueFrom) {
                editorBinding = slider.binding
                if (progress <= editorBinding.progressSlider.valueTo) {
                    editorBinding = slider.binding
                    editorBinding.progressSlider.value = progress
                }
            }
        }
    }
}
