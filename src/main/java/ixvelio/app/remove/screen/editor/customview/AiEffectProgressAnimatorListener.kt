/*
 * Animator listener that runs the progress view's nullable completion callback once an animation
 * toward 100 ends.
 */
package ixvelio.app.remove.screen.editor.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AiEffectProgressAnimatorListener(
    private val value: Int,
    private val view: AiEffectProgressView,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Complete.
        if (value == 100) {
            view.onAnimationComplete?.invoke()
        }
    }
}
