/*
 * Shows two videos stacked inside a zoomable layout with a draggable divider between them:
 * ComparePlayerHolder supplies playerA and playerB, and each player's view is clipped to its side
 * of the divider. setSources loads the base video into playerB and starts a coroutine for the
 * second source; once loaded, onVideoLoaded sizes the progress slider and reports completion.
 * Every playback control acts on both players so they stay in step. Seek-bar progress drives the
 * clipping, and zoom updates shift and resize the layers to follow the zoomed content. Coroutines
 * run on the main thread under viewJob, which is cancelled on detach.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import app.editor.bindings.EditorBinding
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.material.slider.Slider
import com.otaliastudios.zoom.ZoomEngine
import ixvelio.app.remove.customview.panState
import ixvelio.app.remove.customview.zoomManager
import app.video.slider.ComparePlayerHolder
import app.video.slider.OverscrollCoroutine
import app.video.slider.PlaybackListener
import app.video.slider.PlaybackProgressSync
import app.video.slider.TimeUtils
import app.video.slider.VideoSourceLoader
import app.video.slider.ViewMode
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.remove.bindings.ProgressSeekListener
import media.loadVideo
import ixvelio.app.remove.R
import timber.log.Timber

class BeforeAfterVideoSlider(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    ZoomEngine.Listener, CoroutineScope {

    /**
     * The layout is inflated without attaching and then added by hand, so its root becomes this
     * slider's only child; init relies on this binding already existing.
     */
    val binding = let {
        val binding = LayoutInflater.from(context).inflate(R.layout.layout_compare_video, this, false)
        addView(binding)
        EditorBinding.bind(binding)
    }

    var scrollJob: Job? = null
    private var playJob: Job? = null

    private val mainViewMeasureWidth: Int
        get() = binding.mainLayout.measuredWidth

    /**
     * Resolved on every read through selectPlayer, so callers get whichever player the holder
     * returns at that moment rather than a fixed one.
     */
    private val currentPlayer: ExoPlayer
        get() {
            val players = playerManager
            return players.selectPlayer()
        }

    /**
     * Created on first use, which is the setPlayer calls in init; the holder is given this view.
     */
    private val playerManagerLazy: Lazy<ComparePlayerHolder> = lazy { ComparePlayerHolder(context, this) }

    private val playerManager: ComparePlayerHolder
        get() = playerManagerLazy.value

    private var loadedSlider = true

    var loadVideoCompleteListener: ((Boolean) -> Unit)? = null

    var listener: PlaybackListener?
        get() = null
        set(value) {}

    init {
        // Zoom runs from 1x to 4x and allows vertical but not horizontal overscroll; registering
        // this view as a listener makes onUpdate run on each transform.
        val zoomLayout = binding.zoomLayout
        with(zoomLayout) {
            setMinZoom(1f)
            setMaxZoom(4f)
            setOverScrollHorizontal(false)
            setOverScrollVertical(true)
            setOverPinchable(true)
            setAllowFlingInOverscroll(false)
            setOverPinchable(false)
            setOneFingerScrollEnabled(true)
            engine.addListener(this@BeforeAfterVideoSlider)
            engine.zoomManager.transformationEnabled = true
        }

        binding.playerViewA.setPlayer(playerManager.playerA)
        binding.playerViewB.setPlayer(playerManager.playerB)

        binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this, 1))

        // Only the current player's volume changes, so the other player keeps whatever volume
        // setMode gave it.
        c_2.M(binding.muteButton) { view: View ->
            if (view.isSelected) {
                currentPlayer.volume = 1f
            } else {
                currentPlayer.volume = 0f
            }
        }

        binding.progressSlider.addOnChangeListener { slider: Slider, value: Float, fromUser: Boolean ->
            onSliderValueChanged(slider, value, fromUser)
        }

        c_2.M(binding.playButton) {
            togglePlayback()
        }

        c_2.M(binding.resetButton) {
            resetPlayback()
        }

        // Called last so the binding and both players exist; compare mode starts with the divider
        // in the middle.
        setMode(ViewMode.COMPARE)
    }

    /**
     * The progress slider moved. The time label shows the remaining time, so it counts down as the
     * position advances; a user move pauses playback and seeks both players there.
     */
    internal fun onSliderValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Shows remaining time: with a duration of 60000 ms and a position of 15000 ms the label
        // gets 45000 ms.
        binding.timeLabel.text = TimeUtils.formatTime(currentPlayer.duration - currentPlayer.currentPosition)
        if (fromUser) {
            pauseAll()
            // valueTo holds seconds (see onVideoLoaded), so this is a fraction: value 30 of 60
            // gives 0.5, which maps to 30000 ms on a 60000 ms video. Both players seek to the same
            // time after being paused, so they cannot drift apart while the user drags.
            val progress = (value / slider.valueTo)
            val players = playerManager
            val duration = (progress * players.selectPlayer().duration).toLong()
            players.playerB.seekTo(duration)
            players.playerA.seekTo(duration)
        }
    }

    /**
     * Parent of every coroutine launched directly in this view; it runs them on the main thread.
     */
    private val viewJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewJob

    override fun onDetachedFromWindow() {
        // cancelChildren keeps viewJob active, so the view can launch again if it is attached
        // again later.
        viewJob.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * The seek bar is centred, so its left edge is half the width difference, and the progress
     * share of its width is added to that. With a 1080 px layout, a 1000 px bar and progress 50 of
     * 100, the result is 40 + 500 = 540.
     */
    private fun dividerBaseX(): Float {
        val seekBar = binding.seekBar
        return (mainViewMeasureWidth - seekBar.measuredWidth) / 2 +
            (seekBar.measuredWidth * seekBar.progress / seekBar.max).toFloat()
    }

    fun pauseAll() {
        val players = playerManager
        players.playerB.pause()
        players.playerA.pause()
    }

    fun releasePlayers() {
        val players = playerManager
        // Once released, the players cannot be replayed; the lazy holder keeps handing out these
        // same instances.
        players.playerB.release()
        players.playerA.release()
    }

    /** Starts both videos together. */
    fun play() {
        val players = playerManager
        players.playerB.play()
        players.playerA.play()
    }

    /** Pauses both videos (see [pauseAll]). */
    fun pause() {
        pauseAll()
    }

    /** Stops playback for good and frees both players (see [releasePlayers]). */
    fun stop() {
        releasePlayers()
    }

    /** [listener] runs each time loading the videos starts (false) and ends (true). */
    @JvmName("setOnLoadVideoCompleteListener")
    fun setLoadVideoCompleteListener(listener: (Boolean) -> Unit) {
        loadVideoCompleteListener = listener
    }

    fun togglePlayback() {
        // Only the current player's state decides the action, and both players are then paused or
        // started together.
        if (currentPlayer.isPlaying) {
            pauseAll()
        } else {
            val players = playerManager
            players.playerB.play()
            players.playerA.play()
        }
    }

    fun setSources(baseImage: Uri?, dstImage: Uri?) {
        // If either source is null, nothing loads and the listener is not called.
        val baseImage = baseImage ?: return
        val dstImage = dstImage ?: return
        loadedSlider = true
        // The listener gets false here; onVideoLoaded later reports true.
        loadVideoCompleteListener?.invoke(false)
        val players = playerManager
        players.playerB.loadVideo(baseImage)
        setAfterImage(dstImage)
    }

    internal fun onPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) {
            playJob?.cancel()
        } else {
            val player = currentPlayer
            // The player is captured when playback starts, and the job is cancelled as soon as
            // playing stops, so at most one sync job is tied to the latest start.
            playJob = e_2.w(this).launch { PlaybackProgressSync(player, this@BeforeAfterVideoSlider) }
        }
    }

    internal fun onVideoLoaded() {
        with(binding) {
            progressSlider.value = 0f
            // The slider range is set in seconds from the current player's duration, so this must
            // run after that duration is known.
            progressSlider.valueTo = currentPlayer.duration / 1000f
            timeLabel.text = TimeUtils.formatTime(currentPlayer.duration - currentPlayer.currentPosition)
            placeholder.visibility = View.GONE
        }
        loadVideoCompleteListener?.invoke(true)
    }

    private fun resetPlayback() {
        val players = playerManager
        players.playerB.pause()
        players.playerB.seekTo(0)
        players.playerA.pause()
        players.playerA.seekTo(0)
        // Resetting the slider to 0 makes its change listener run with fromUser false, which
        // refreshes the time label without seeking again.
        binding.progressSlider.setValue(0f)
    }

    fun setPlaceholder(placeholder: Bitmap) {
        binding.placeholder.setImageBitmap(placeholder)
    }

    private fun setAfterImage(targetUri: Uri) {
        // Runs on the main thread in viewJob's scope, so detaching cancels the load.
        launch { VideoSourceLoader(this@BeforeAfterVideoSlider, targetUri) }
    }

    // Clips the second player so it only shows right of the divider, taking the zoomed content into account
    private fun setResult(fractionPosition: Int) {
        with(binding) {
            val value = seekBar.max
            val zoomLayout = zoomLayout
            // Horizontal scroll offset and full width of the zoomed content; if the width is 0,
            // the offset stays 0.
            val criteria = zoomLayout.engine.computeHorizontalScrollOffset()
            val actualWidth = zoomLayout.engine.computeHorizontalScrollRange()
            val computedValue = actualWidth.takeIf { it > 0 }
            var offsetValue = 0
            if (computedValue != null) {
                // offset is this view's own horizontal range. Example with seek bar max 10000,
                // content width 2000, scroll offset 500, view width 1000 and fractionPosition
                // 5000: scrolled = 1500 and resultOffset = 500*10000/2000 = 2500. fractionPercent
                // is 0.5, so 0.5*(7500-2500) = 2500 is added, giving 5000.
                val offset = computeHorizontalScrollRange()
                val scrolled = computedValue - maxOf(criteria, 0)
                val resultOffset = (scrolled - offset) * value / computedValue
                if (resultOffset > 0) {
                    offsetValue = resultOffset
                }
                val fractionPercent = (value - fractionPosition).toFloat() / value
                offsetValue += (fractionPercent * (scrolled * value / computedValue - offsetValue)).toInt()
            }
            val drawingRect = Rect()
            playerViewB.getDrawingRect(drawingRect)
            Rect(drawingRect).run {
                // The left edge is set from offsetValue: 5000 on a 1000 px view gives left 500, so
                // only the right half shows, while 0 gives left equal to the width and hides the
                // view.
                left = drawingRect.width() * (10000 - offsetValue) / 10000
                playerViewB.setClipBounds(this)
            }
        }
    }

    /** Clips the result player for the seek bar's [progress]; the slider's seek listener calls this. */
    internal fun applyResult(progress: Int) = setResult(progress)

    fun seekToProgress(progress: Int) {
        val scrollWidth = mainViewMeasureWidth
        val seekBar = binding.seekBar
        val padding = (scrollWidth - seekBar.measuredWidth) / 2
        // Same position formula as dividerBaseX, but for the given progress; the thumb follows the
        // handle.
        binding.dividerHandle.translationX =
            padding + (seekBar.measuredWidth * progress / seekBar.max).toFloat()

        binding.sliderThumb.translationX = binding.dividerHandle.translationX

        val playerRect = Rect()
        binding.playerViewA.getDrawingRect(playerRect)
        Rect(playerRect).apply {
            // playerViewA shows only what lies right of the divider, and frameA shows only what
            // lies left of it. Both use playerViewA's width, so at half of max they split at the
            // same x.
            left = (playerRect.width() * progress) / binding.seekBar.max
            binding.playerViewA.clipBounds = this
        }

        Rect().run {
            binding.frameA.getDrawingRect(this)
            Rect(this).apply {
                right = (playerRect.width() * progress) / binding.seekBar.max
                binding.frameA.clipBounds = this
            }
        }
    }

    /**
     * Nothing to do when zooming settles; the listener interface requires this method.
     */
    override fun onIdle(engine: ZoomEngine) {

    }

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        val duration = currentPlayer.duration
        // Returns early until a video with a known duration is loaded.
        if (duration <= 0) return
        val overflow = engine.computeHorizontalScrollOffset()
        val max = engine.computeHorizontalScrollRange()
        val overDrawRange = mainViewMeasureWidth - max
        // offsetX is where centred content would sit when it is narrower than the view: a 1080 px
        // view with 900 px content gives offsetX -90.
        val offsetX = overDrawRange * -1 / 2
        with(binding) {
            if (offsetX != overflow && max <= mainViewMeasureWidth) {
                val direction = if (offsetX<overflow) "left" else "right"
                val message = "overfling to the $direction $overflow $offsetX "
                Timber.tag("LogService").d(message)
                // Both branches move the layers by offsetX - overflow. With overflow -60 and
                // offsetX -90, frameA, playerViewA and the divider all shift 30 px left.
                if (offsetX<overflow) {
                    frameA.translationX = (offsetX - overflow).toFloat()
                    playerViewA.translationX = (offsetX - overflow).toFloat()
                    dividerHandle.translationX = dividerBaseX() + (offsetX - overflow).toFloat()
                } else {
                    frameA.translationX = Math.abs(overflow - offsetX).toFloat()
                    playerViewA.translationX = Math.abs(overflow - offsetX).toFloat()
                    dividerHandle.translationX = dividerBaseX() + Math.abs(overflow - offsetX).toFloat()
                }
            } else {
                frameA.translationX = 0f
                playerViewA.translationX = 0f
            }
            updateResultWidth(engine)
            // Cancelling first means only the latest overscroll coroutine runs.
            scrollJob?.cancel()
            scrollJob = launch { OverscrollCoroutine(this@BeforeAfterVideoSlider) }
            updateLayoutForZoom(engine)
        }
    }

    fun updateLayoutForZoom(engine: ZoomEngine) {
        // A content top of 120 gives upperArea -120 and moves both layers down 120 px; a top of
        // -50 gives 0, which leaves them in place.
        val upperArea = (-engine.panState.contentRect.top).toInt()
        val targetPosition = if (upperArea > 0) 0 else abs(upperArea)
        with(binding.playerViewA) {
            translationY = targetPosition.toFloat()
            with(binding.frameA) {
                translationY = targetPosition.toFloat()
            }
            val viewParams = layoutParams as ConstraintLayout.LayoutParams
            // A negative scroll offset means the content is narrower than the view, so the layer
            // takes the content's width; otherwise it fills its parent.
            viewParams.width = if (engine.computeHorizontalScrollOffset() < 0) {
                engine.computeHorizontalScrollRange()
            } else ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = viewParams

            val frameParams = binding.frameA.layoutParams as ConstraintLayout.LayoutParams
            frameParams.width = if (engine.computeHorizontalScrollOffset() < 0) {
                engine.computeHorizontalScrollRange()
            } else ViewGroup.LayoutParams.MATCH_PARENT
            binding.frameA.layoutParams = frameParams
        }
    }

    fun updateResultWidth(engine: ZoomEngine) {
        val sliderView = binding.seekBar
        val params = sliderView.layoutParams as ConstraintLayout.LayoutParams
        val zoomPosition = engine.computeHorizontalScrollOffset()
        if (zoomPosition < 0) {
            params.width = engine.computeHorizontalScrollRange()
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The clipping is recomputed 200 ms later, after the new width has taken effect; each call
        // posts its own update.
        postDelayed({
            setResult(binding.seekBar.progress)
        }, 200L)
        sliderView.layoutParams = params
    }


    fun setMode(mode: ViewMode) {
        binding.compareGroup.visibility = if (mode == ViewMode.COMPARE) View.VISIBLE else View.GONE
        val players = playerManager
        // The mute button's state is read before any listeners are swapped, and in every mode a
        // selected button leaves the audible player at volume 0.
        val result = binding.muteButton.isSelected
        players.mode = mode
        when (mode) {
            // In COMPARE and ENHANCED, playerA carries sourceA's listener and the sound, while
            // playerB is silenced and loses its listener; ORIGIN reverses this.
            ViewMode.COMPARE -> {
                val playerA = players.playerA
                val playerB = players.playerB
                val datasourceA = players.sourceA
                val datasourceB = players.sourceB
                playerB.removeListener(datasourceB)
                playerB.volume = 0f
                playerA.addListener(datasourceA)
                val volumeCompare = if (result) 0f else 1f
                playerA.volume = volumeCompare
            }
            ViewMode.ENHANCED -> {
                val playerA = players.playerA
                val playerB = players.playerB
                val datasourceA = players.sourceA
                val datasourceB = players.sourceB
                playerB.removeListener(datasourceB)
                playerB.volume = 0f
                playerA.addListener(datasourceA)
                val volumeEnhanced = if (result) 0f else 1f
                playerA.volume = volumeEnhanced
            }
            ViewMode.ORIGIN -> {
                val playerA = players.playerA
                val playerB = players.playerB
                val datasourceA = players.sourceA
                val datasourceB = players.sourceB
                playerA.removeListener(datasourceA)
                playerA.volume = 0f
                playerB.addListener(datasourceB)
                val volumeOrigin = if (result) 0f else 1f
                playerB.volume = volumeOrigin
            }
        }

        // Divider start per mode: middle for COMPARE, 0 for ENHANCED, max for ORIGIN. Through
        // seekToProgress, 0 leaves playerViewA unclipped and max clips it away entirely.
        when (mode) {
            ViewMode.COMPARE -> {
                val m = binding.seekBar
                m.progress = m.max/2
            }
            ViewMode.ENHANCED -> {
                val m = binding.seekBar
                m.progress = 0
            }
            ViewMode.ORIGIN -> {
                val m = binding.seekBar
                m.progress = m.max
            }
        }
    }

    companion object {
        /** The slider's horizontal scroll range; 0 until it has been laid out. */
        @JvmStatic
        fun getScrollRange(slider: BeforeAfterVideoSlider): Int = slider.computeHorizontalScrollRange()

        /** The two players behind the slider. */
        @JvmStatic
        fun getPlayers(slider: BeforeAfterVideoSlider): ComparePlayerHolder = slider.playerManager

        /** The mute button's click: a selected [view] makes the current player audible, otherwise silent. */
        @JvmStatic
        fun onMuteToggle(slider: BeforeAfterVideoSlider, view: View) {
            slider.currentPlayer.volume = if (view.isSelected) 1f else 0f
        }
    }
}
