/*
 * Slides a progress bar across its view as an animator runs: the bar is progress percent of the
 * view width, offset by the animated fraction of the leftover space, so progress 40 in 500 px at
 * fraction 0.5 spans 150 to 350.
 */
package app.remove.bindings

import android.animation.ValueAnimator
import ixvelio.app.remove.customview.ProgressView

class ProgressAnimatorListener(
  private val view: ProgressView,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    view.fraction = (animation.animatedValue as Float)

    val width =
      (view.progress.toFloat() * view.width) / 100.0f

    val translation = (
        (view.width - width).times(view.fraction))
    view.progressRect[translation, 0f, width + translation] = view.height
        .toFloat()
    view.invalidate()
  }

}
