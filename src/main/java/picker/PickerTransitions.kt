package picker

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** The picker host's exit (kind 0), pop-enter (1) and pop-exit (2) transitions: screens switch without animation. */
class PickerTransitions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = when (kind) {
        1 -> EnterTransition.None
        else -> ExitTransition.None
    }
}
