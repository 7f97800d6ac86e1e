package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.slider.RangeSlider
import ixvelio.app.remove.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import media.loadVideo

/**
 * Preview of the picked video with a range bar choosing the part to enhance; the part is at most
 * [setMaxDuration] long. The hint above the bar shows once per loaded video while
 * [shouldShowTooltip] is set.
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val player: ExoPlayer = ExoPlayer.Builder(context).build()
    private val playerView = PlayerView(context).apply {
        useController = false
        player = this@VideoTrimmerView.player
    }
    private val tooltip = TextView(context).apply {
        setText(R.string.video_trimmer_tooltip)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    private val rangeBar = RangeSlider(context).apply {
        valueFrom = 0f
        valueTo = 1f
        values = listOf(0f, 1f)
        isEnabled = false
    }
    private val uriState = MutableStateFlow<Uri?>(null)
    private var maxDurationMs: Long = TimeUnit.SECONDS.toMillis(15)

    /** Whether the hint is shown when the next video is loaded. */
    var shouldShowTooltip: Boolean = false

    /** The loaded video, if any. */
    val videoUri: Uri?
        get() = uriState.value

    /** Start of the chosen part, in milliseconds. */
    val trimStartMs: Long
        get() = (rangeBar.values[0] * 1000).toLong()

    /** End of the chosen part, in milliseconds. */
    val trimEndMs: Long
        get() = (rangeBar.values[1] * 1000).toLong()

    init {
        orientation = VERTICAL
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(tooltip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(rangeBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !rangeBar.isEnabled) resetRange()
            }
        })
        rangeBar.addOnChangeListener { slider, _, fromUser ->
            if (fromUser) keepWithinMaxDuration(slider)
        }
    }

    /** Loads [uri] into the preview; the range is reset once its length is known. */
    fun setVideoUri(uri: Uri) {
        uriState.value = uri
        rangeBar.isEnabled = false
        player.loadVideo(uri)
        if (shouldShowTooltip) {
            tooltip.visibility = View.VISIBLE
            shouldShowTooltip = false
        }
    }

    /** Waits until a video is loaded and answers it. */
    suspend fun awaitVideoUri(): Uri? = uriState.filterNotNull().first()

    /** Limits the chosen part to [duration] in [unit]. */
    fun setMaxDuration(duration: Int, unit: TimeUnit) {
        maxDurationMs = unit.toMillis(duration.toLong())
        if (rangeBar.isEnabled) keepWithinMaxDuration(rangeBar)
    }

    /** Fixes the chosen part for processing: the preview stops and the part is kept within the maximum duration. */
    fun applyTrim() {
        player.pause()
        keepWithinMaxDuration(rangeBar)
    }

    fun onPause() {
        player.pause()
    }

    /** The player that shows the video being trimmed. */
    val videoPlayer: ExoPlayer get() = player

    /** Frees the player; the view cannot play afterwards. */
    fun onDestroy() {
        playerView.player = null
        player.release()
    }

    private fun resetRange() {
        val durationSeconds = player.duration.coerceAtLeast(1L) / 1000f
        rangeBar.valueTo = durationSeconds.coerceAtLeast(0.001f)
        rangeBar.values = listOf(0f, minOf(durationSeconds, maxDurationMs / 1000f))
        rangeBar.isEnabled = true
    }

    private fun keepWithinMaxDuration(slider: RangeSlider) {
        val start = slider.values[0]
        val end = slider.values[1]
        val maxSeconds = maxDurationMs / 1000f
        if (end - start > maxSeconds) {
            slider.values = listOf(start, start + maxSeconds)
        }
    }
}
