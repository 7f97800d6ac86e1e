package banners

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import bannerdata.VideoBannerData

/**
 * The player of a video banner, for as long as the banner is composed: it builds a muted player
 * for the banner's video, publishes it in [player], reports [onVideoEnded] when playback ends, and
 * releases it when the banner leaves. Kind 0 is the only kind.
 */
class VideoBannerEndedHandler(
    private val context: Context,
    private val banner: VideoBannerData,
    private val onVideoEnded: () -> Unit,
    private val player: MutableState<Any?>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        require(kind == 0) { "Unknown effect kind $kind" }
        val exoPlayer = ExoPlayer.Builder(context).build().apply {
            volume = 0f
            setMediaItem(MediaItem.fromUri(banner.url))
            prepare()
        }
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onVideoEnded()
            }
        }
        exoPlayer.addListener(listener)
        player.value = exoPlayer
        return object : DisposableEffectResult {
            override fun dispose() {
                exoPlayer.removeListener(listener)
                player.value = null
                exoPlayer.release()
            }
        }
    }
}
