package app.video.slider

import android.net.Uri
import app.util.ImageLoader
import media.loadVideo
import androidx.media3.common.Player

/** Loads the video at [uri] into [player] (see [loadVideo]). */
internal fun ImageLoader.setMediaUri(player: Player, uri: Uri) {
    player.loadVideo(uri)
}
