package media

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** Loads the video at [uri] into this player and prepares it, without starting playback. */
fun Player.loadVideo(uri: Uri) {
    setMediaItem(MediaItem.fromUri(uri))
    prepare()
}
