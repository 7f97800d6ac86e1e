/*
 * Turns a seek bar position into a clip value on the seek bar's own scale for a before/after image
 * comparison. It holds the image view and seek bar only weakly and runs on the main dispatcher;
 * ProgressSeekListener reads the references and calls computeClip on each progress change.
 */
package app.remove.bindings

import android.widget.ImageView
import android.widget.SeekBar
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ixvelio.app.remove.customview.BeforeAfterImageSlider

class ClipImageTask(
  imageView: ImageView,
  seekBar: SeekBar,
  private val imagePadding: Int,
  private val progressBarPaddingPx: Int,
  private val totalWidth: Int,
  val slider: BeforeAfterImageSlider,
) : CoroutineScope {
  override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()
  val imageViewRef = WeakReference(imageView)
  val seekBarRef = WeakReference(seekBar)

  init {
    "Preparing clip image task for image with $imagePadding $progressBarPaddingPx $totalWidth".logService("LogService")
  }

  /**
   * Example: width 1000, padding 20, bar padding 30, max 10000 gives the range 9500 to 9800;
   * progress 5000 yields 9650, progress 0 yields 9800. totalWidth must be non-zero.
   */
  fun computeClip(progress: Int): Int {
    val barMax = seekBarRef.get()?.max ?: 10000
    val borderOffsetPx = imagePadding.coerceAtLeast(0)
    val leftMaxClip = ((totalWidth - borderOffsetPx - progressBarPaddingPx) * barMax) / totalWidth
    val leftMinClip = (leftMaxClip).coerceAtLeast(0)
    val rightMaxClip = ((totalWidth - borderOffsetPx) * barMax) / totalWidth
    val rightMinClip = leftMinClip

    val leftClip = leftMinClip + (((barMax - progress) / barMax.toFloat()) * (rightMaxClip - rightMinClip)).toInt()
    return leftClip
  }

}
