package app.sheet

import android.view.View
import app.core.SwitchRunnable

/**
 * Keeps a side sheet settling toward [targetState] one animation frame at a time (material's
 * SideSheetBehavior.StateSettlingTracker): each frame runs SwitchRunnable kind 10 on this, which
 * continues while the drag helper still settles and otherwise sets the final state.
 */
class ObjectList(val behavior: Any, private val view: View) {
    var isPosted: Boolean = false
    var targetState: Int = 0

    fun continueSettling(state: Int) {
        targetState = state
        if (!isPosted) {
            view.postOnAnimation(SwitchRunnable(this, 10))
            isPosted = true
        }
    }
}
