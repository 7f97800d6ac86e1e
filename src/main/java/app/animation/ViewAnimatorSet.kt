/*
 * Applies shared settings to a group of view animators and starts or cancels them together;
 * `running` makes a second start, or a cancel before any start, do nothing.
 */
package app.animation

import android.view.animation.BaseInterpolator
import androidx.appcompat.widget.v1_2
import animator.ViewPropertyAnimator2
import kotlin.jvm.internal.l_2

class ViewAnimatorSet {
    /**
     * -1 means no shared duration; start passes on only values of 0 or more, so 0 is applied.
     */
    var duration = -1L
    var interpolator: BaseInterpolator? = null
    var endAction: l_2? = null
    val animators = mutableListOf<ViewPropertyAnimator2>()
    var running: Boolean = false

    val updateListener = v1_2(this)

    fun start() {
        if (running) return

        animators.forEach { animator ->
            if (duration >= 0) {
                animator.setDuration(duration)
            }

            if (interpolator != null) {
                // A view already cleared from `viewRef` is skipped here and again at the start
                // call below.
                animator.viewRef.get()?.animate()?.setInterpolator(interpolator)
            }

            // `updateListener` is attached only when `endAction` is set; otherwise no listener is
            // set on the animators.
            if (endAction != null) {
                animator.setListener(updateListener)
            }

            animator.viewRef.get()?.animate()?.start()
        }

        running = true
    }

    fun cancel() {
        if (!running) return

        animators.forEach { animator ->
            animator.cancel()
        }

        running = false
    }
}
