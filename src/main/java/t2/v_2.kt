package t2

import androidx.media3.common.MediaItem

/** Media3's MediaItem factory under its obfuscated name: [b] is MediaItem.fromUri. */
object v_2 {
    @JvmStatic
    fun b(uri: String): MediaItem = MediaItem.fromUri(uri)
}
