package app.dialog

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import java.lang.reflect.Field

/**
 * media3's video-graph wrapper of the playback video sink, under the name SwitchRunnable's
 * flush-completed branch casts its target to.
 */
typealias ZoomEngineListener = PlaybackVideoGraphWrapper

/**
 * How many flushes of the video graph are still pending (the wrapper's private pendingFlushCount);
 * each finished flush counts it down, as the wrapper's own task does.
 */
var ZoomEngineListener.pendingCount: Int
    get() = pendingFlushCountField.getInt(this)
    set(value) = pendingFlushCountField.setInt(this, value)

private val pendingFlushCountField: Field =
    PlaybackVideoGraphWrapper::class.java.getDeclaredField("pendingFlushCount").apply { isAccessible = true }
