/*
 * Slides a view along one axis between zero translation and the offset that position gives.
 * Construction places the view at the offset and sets it GONE, either at once when it is laid out
 * with no layout pending, or after its next layout through LayoutChangeListener kind 0.
 * animateVisibility slides it in or out over 200 ms with one shared decelerate interpolator.
 */
package app.remove.bindings

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import app.core.CallbackRunnable
import app.core.CodedException
import app.core.TargetCallbackRunnable
import callbacks.ValueCallback2

class ViewSlider(val view: View, val position: ViewPosition) {

    init {
        if (view.isLaidOut && !view.isLayoutRequested) {
            val offsetFor = position.offsetFor(view)
            applyTranslation(this, view, position.axis, offsetFor)
            view.visibility = View.GONE
        } else {
            view.addOnLayoutChangeListener(LayoutChangeListener(this@ViewSlider, 0))
        }
    }

    fun animateVisibility(callback: ValueCallback2?, isVisible: Boolean) {
        val interpolator: DecelerateInterpolator = ViewSlider.interpolator

        if (isVisible) {
            // Skipped when the view is already visible, so repeat calls do not restart the slide.
            // VISIBLE is set before animating so the slide can be seen.
            if (this.view.visibility != View.VISIBLE) {
                this.view.visibility = View.VISIBLE
                animateTranslation(this.view.animate(), this.position.axis, 0.0f)
                    .setDuration(200)
                    .setInterpolator(interpolator)
                    .withEndAction(CallbackRunnable(callback, 16))
            }
        } else if (this.view.visibility == View.VISIBLE) {
            // Hiding runs only while the view is visible and slides it back to the offset. Its end
            // action is a TargetCallbackRunnable of kind 17 holding this slider and the callback.
            val animate: ViewPropertyAnimator = this.view.animate()
            animateTranslation(
                animate,
                this.position.axis,
                this.position.offsetFor(this.view)
            )
                .setDuration(200)
                .setInterpolator(interpolator)
                .withEndAction(TargetCallbackRunnable(17, this, callback))
        }
    }

    companion object {
        @JvmField
        val interpolator: DecelerateInterpolator = DecelerateInterpolator()

        /**
         * Both helpers accept only X, Y or Z; any other axis throws CodedException with code 5.
         */
        fun applyTranslation(slider: ViewSlider, view: View, position: Axis, f: Float) {
            when (position) {
                Axis.DIMENSION_X -> {
                    view.translationX = f
                    return
                }
                Axis.DIMENSION_Y -> {
                    view.translationY = f
                    return
                }
                Axis.DIMENSION_Z -> {
                    view.translationZ = f
                    return
                }
                else -> throw CodedException(false,5)
            }
        }

        fun animateTranslation(
            viewPropertyAnimator: ViewPropertyAnimator,
            position: Axis,
            f: Float
        ): ViewPropertyAnimator {
            return when (position) {
                Axis.DIMENSION_X -> viewPropertyAnimator.translationX(f)
                Axis.DIMENSION_Y -> viewPropertyAnimator.translationY(f)
                Axis.DIMENSION_Z -> {
                    viewPropertyAnimator.translationZ(f)
                }
                else -> throw CodedException(false,5)
            }
        }
    }
}
