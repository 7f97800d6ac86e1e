package A2

import android.os.Looper
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

/* ExoPlayer members the shrunk code calls by their obfuscated names, handing on to the real calls. */

/** ExoPlayerImpl.verifyApplicationThread: the player is used from its application thread only. */
fun K_2.e0() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread." }
}

/** ExoPlayerImpl.videoSize (read after [e0]). */
val K_2.i0: VideoSize get() = videoSize

/** Player.getPlaybackState. */
fun K_2.F(): Int = playbackState

/** Player.getCurrentTimeline. */
fun K_2.A(): Timeline = currentTimeline

/** Player.getCurrentTracks. */
fun K_2.B(): Tracks = currentTracks

/** Player.getCurrentPeriodIndex. */
fun K_2.x(): Int = currentPeriodIndex

/** Player.getCurrentMediaItemIndex. */
fun K_2.w(): Int = currentMediaItemIndex
