package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** A focus manager that also takes a focus direction in its packed form (FocusDirection's Int). */
class FocusOwnerImpl(private val manager: FocusManager) : FocusManager by manager {
    /** Moves focus: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit. */
    fun moveFocus(direction: Int): Boolean {
        val focusDirection = when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            8 -> FocusDirection.Exit
            else -> return false
        }
        return manager.moveFocus(focusDirection)
    }
}
