/*
 * Routes seek bar changes by kind: 0 clips a ClipImageTask's image view from the left and moves
 * its slider, any other value updates and seeks a video slider.
 */
package app.remove.bindings

import android.graphics.Rect
import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class ProgressSeekListener(
  private val target: CoroutineScope,
  private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {

  /**
   * Each cast happens on use, so kind must match the scope's real type or the cast throws.
   */
  private val clipTask: ClipImageTask get() = target as ClipImageTask
  private val videoView: BeforeAfterVideoSlider get() = target as BeforeAfterVideoSlider

  override fun onProgressChanged(
    seekBar: SeekBar,
    progress: Int,
    fromUser: Boolean
  ) {
    when (kind) {
      0 -> with(clipTask) {
        val clip = computeClip(progress)

        val baseRect = Rect()
        imageViewRef.get()?.getDrawingRect(baseRect)

        val targetRect = Rect(baseRect).apply {
          // The clip is on a 10000 scale: clip 9650 on a 1000 px view keeps pixels from 35 onward.
          left = baseRect.width() * (10000 - clip) / 10000
        }

        imageViewRef.get()?.clipBounds = targetRect
        slider.updateClipForProgress(progress)
      }

      else -> with(videoView) {
        applyResult(progress)
        seekToProgress(progress)
      }
    }
  }

  override fun onStartTrackingTouch(
    seekBar: SeekBar
  ) {
  }

  override fun onStopTrackingTouch(
    seekBar: SeekBar
  ) {
  }

}
