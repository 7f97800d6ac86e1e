/*
 * Each animation frame is handled by a branch fixed by mode at construction, with target and
 * argument cast to the types that branch needs. Mode 0 hands the frame to the target's dispatch.
 * Mode 1 sets a layout height from the animated value, and every other mode invalidates a parent
 * view. The file-level suppression lets the code reach members that Kotlin visibility would
 * otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.N_2
import androidx.appcompat.app.j_3
import app.compose.lambda.DispatchingLambda
import app.editor.bindings.ListenerHolder
import app.remove.bindings.SplashNavigateState
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout

// Update listener shared by several animations; [mode] selects what each frame does.
class SwitchingUpdateListener(
    val mode: Int,
    val target: Any,
    val argument: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val blur = target as ProcessSuspendBlock
                val info = argument as AdjustListener
                // The dispatched lambda carries both the argument and the animator, so the
                // animator's current values are available when the lambda is handled.
                blur.dispatch(
                    SplashNavigateState.wrap(DispatchingLambda(4, info, animation))
                )
            }

            1 -> {
                val combinedSnackbarContentView = target as EditorMenuLayout
                // The cast requires an Int-valued animator, for example one built with
                // ValueAnimator.ofInt; a Float animator throws here.
                val value = animation.animatedValue as Int
                val params = combinedSnackbarContentView.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // The animated value becomes the height in pixels for this frame.
                params.height = value
                (argument as EditorMenuLayout).requestLayout()
                // Assigning layoutParams back makes the view apply the changed height.
                combinedSnackbarContentView.layoutParams = params
            }

            else -> {
                // The holder's owner must be an N_2. Its j_3 parent is invalidated on every frame
                // so that it redraws.
                val holder = target as ListenerHolder
                val snackbarManagerCompat = holder.owner as N_2
                (snackbarManagerCompat.j_3.getParent() as View).invalidate()
            }
        }
    }
}
