package app.video.slider

import A2.K_2
import A2.t_2
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/**
 * Holds one player per source; mode chooses which one drives playback.
 */
class ComparePlayerHolder(
    val context: Context,
    val sourceA: MediaSourceHolder,
    val sourceB: MediaSourceHolder,
) {
    val playerA: ExoPlayer
    val playerB: ExoPlayer
    var mode: ViewMode

    init {
        // Each call builds a separate player instance.
        playerA = t_2(context).a()
        playerB = t_2(context).a()
        mode = ViewMode.COMPARE
    }

    fun selectPlayer(): ExoPlayer =
        when (mode) {
            ViewMode.ORIGINAL -> {
                playerA
            }
            ViewMode.RESULT -> {
                playerB
            }
            ViewMode.COMPARE -> {
                // Takes the player with the shorter media
                if ((playerA as K_2).D() < (playerB as K_2).D()) {
                    playerA
                } else {
                    playerB
                }
            }
        }
}
