package picker

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import effects.DisposeResult

internal class PlayerViewFactory(
    private val player: ExoPlayer,
) : (Context) -> PlayerView {
    /**
     * The form the passport preview builds it in: [kind] numbers the view factories of the merged
     * lambda, and the only kind there is the player view (1).
     */
    constructor(player: ExoPlayer, @Suppress("UNUSED_PARAMETER") kind: Int) : this(player)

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
