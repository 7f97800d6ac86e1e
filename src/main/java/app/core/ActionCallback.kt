package app.core

import android.view.Surface
import androidx.media3.common.Player

/** A player's component listener as SwitchRunnable's noisy-audio and surface branches reach it: [host] drives the player. */
class ActionCallback(val host: PlayerHost)

/** The player calls those branches make, handed on to the media3 [player]. */
class PlayerHost(private val player: Player) {
    /** [reason] says why playback changes (3: audio became noisy); only the new state is applied. */
    fun setPlayWhenReadyState(reason: Int, playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    /** Renders video into [surface]; null detaches the current output. */
    fun setOutputSurface(surface: Surface?) {
        if (surface == null) player.clearVideoSurface() else player.setVideoSurface(surface)
    }
}
