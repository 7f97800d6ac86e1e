package restore

import android.net.Uri
import androidx.media3.common.MediaItem
import java.io.File

/**
 * What the video tab does with each UI model: its player plays the restoration's video (the saved
 * or downloaded copy, else its URL) or, while there is none, the restored picture as a still; an
 * item already playing is left as it is.
 */
fun playerUpdate(fragment: VideoFragment): suspend (RestorationUiModel) -> Unit = { ui ->
    val player = fragment.getBinding().playerView.player
    val item = when {
        ui.displayVideoPath.isNotEmpty() -> MediaItem.fromUri(ui.displayVideoPath)
        ui.outputFilePath != null -> MediaItem.Builder().setUri(Uri.fromFile(File(ui.outputFilePath)))
            .setImageDurationMs(STILL_DURATION_MS).build()
        else -> null
    }
    if (player != null && item != null && player.currentMediaItem?.localConfiguration?.uri != item.localConfiguration?.uri) {
        player.setMediaItem(item)
        player.prepare()
    }
}

/** How long the restored picture shows when the video tab plays it as a still. */
private const val STILL_DURATION_MS = 3_000L
