/*
 * Keeps two ExoPlayers for a before/after comparison and picks the one that drives playback from
 * the current mode. Both players are built in init, and mode starts as COMPARE. ORIGIN selects
 * playerA, ENHANCED selects playerB, and COMPARE chooses by media duration.
 */
package app.video.slider

import A2.K_2
import A2.t_2
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class ComparePlayerHolder(
    val context: Context,
    val sourceA: MediaSourceHolder,
    val sourceB: MediaSourceHolder,
) {
    val playerA: ExoPlayer
    val playerB: ExoPlayer
    /**
     * Mutable, so later assignments change which player selectPlayer returns.
     */
    var mode: ViewMode

    /** Both players' sources taken from the before/after [slider]. */
    constructor(context: Context, slider: BeforeAfterVideoSlider) :
        this(context, MediaSourceHolder(slider, 0), MediaSourceHolder(slider, 0))

    init {
        playerA = t_2(context).a()
        playerB = t_2(context).a()
        mode = ViewMode.COMPARE
    }

    fun selectPlayer(): ExoPlayer =
        when (mode) {
            ViewMode.ORIGIN -> {
                playerA
            }
            ViewMode.ENHANCED -> {
                playerB
            }
            ViewMode.COMPARE -> {
                // Takes the player with the shorter media
                if ((playerA as K_2).duration < (playerB as K_2).duration) {
                    playerA
                } else {
                    // When the durations are equal, this else branch returns playerB.
                    playerB
                }
            }
        }
}
