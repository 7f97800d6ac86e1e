/*
 * Animation listener that acts only when an animation ends, choosing the work by kind; the start
 * and repeat callbacks do nothing.
 */
package app.remove.bindings

import android.view.animation.Animation
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class AnimationEndListener(val target: Any, val kind: Int) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        when(kind) {
            // Kind 0 casts target to SnackMessage and removes its message view from the root view;
            // a target of another type throws ClassCastException.
            0 -> {val snack = target as SnackMessage
                snack.rootView.removeView(snack.snackMessageView)}
            else -> {val fragment = (target as RemoveBackgroundMainEditorFragment)
                fragment.setPanelVisible(false)}
        }
    }
    override fun onAnimationRepeat(animation: Animation) {
        when(kind) {
            0 -> {}
            else -> {}
        }
    }
    override fun onAnimationStart(animation: Animation) {
        when(kind) {
            0 -> {}
            else -> {}
        }
    }

}
