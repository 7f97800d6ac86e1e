/*
 * At the end of a mask animation, index 0 hides the mask unless `keepVisible` is set. Any other
 * index chains a second animation.
 */
package ixvelio.app.remove.screen.selective

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class MaskAnimationListener(private val index: Int, private val binding: SelectiveEditorMask) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (index == 0) {
            if (!binding.keepVisible) {
                SelectiveEditorMask.hideMask(binding)
            }
        } else {
            // Fades from 1 to 0 over 300 ms through `MaskUpdateListener` index 1. The animator is
            // kept in `fadeAnimator`.
            val alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
            alphaAnimator.duration = 300L
            alphaAnimator.addUpdateListener(MaskUpdateListener(binding, 1))
            alphaAnimator.start()
            binding.fadeAnimator = alphaAnimator
        }
    }
}
