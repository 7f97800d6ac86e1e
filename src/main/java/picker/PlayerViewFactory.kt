package picker

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import effects.DisposeResult

internal class PlayerViewFactory(
    private val player: ExoPlayer,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView =
        PlayerView(
            context,
            null,
        ).apply {
            // The view shows no playback controls.
            setUseController(false)

            setPlayer(this@PlayerViewFactory.player)

            (this@PlayerViewFactory.player as t2.e_2).prepare()
        }
}

internal class PlayerDisposeEffect(
    private val player: ExoPlayer,
) : (androidx.compose.runtime.G_2) -> DisposeResult {
    /**
     * The result holds this player so it can be released when the effect is disposed.
     */
    override fun invoke(scope: androidx.compose.runtime.G_2): DisposeResult = DisposeResult(player, 2)
}
