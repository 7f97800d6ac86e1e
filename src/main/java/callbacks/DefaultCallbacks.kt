package callbacks

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * Default lambdas of the compiled home and picker composables: kind 14 is the no-op remove
 * callback of a gallery item; kinds 5, 7 and 29 (enter) and 6 and 8 (exit) are navigation
 * transitions, which switch screens without animation.
 */
class DefaultCallbacks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        5, 7, 29 -> EnterTransition.None
        6, 8 -> ExitTransition.None
        else -> Unit
    }
}
