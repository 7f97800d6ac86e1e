package A2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** Media3's ExoPlayer.Builder under its obfuscated name: [a] builds the player. */
class t_2(context: Context) {
    private val builder = ExoPlayer.Builder(context)

    /** ExoPlayer.Builder.build(). */
    fun a(): ExoPlayer = builder.build()
}
