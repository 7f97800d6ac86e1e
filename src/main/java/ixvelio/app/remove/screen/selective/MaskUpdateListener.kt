package ixvelio.app.remove.screen.selective

import android.animation.ValueAnimator

/** Animation steps of the selection mask overlay: kind 0 draws the fade-in, any other the fade-out. */
class MaskUpdateListener(private val mask: SelectiveEditorMask, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        mask.maskAlpha = animation.animatedValue as Float
    }
}
