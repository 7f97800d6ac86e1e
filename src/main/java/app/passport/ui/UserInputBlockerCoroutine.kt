package app.passport.ui

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Repeatedly runs a scroll pass while user input is prevented; never returns.
 */
class UserInputBlockerCoroutine(
    private val userInputBlock: G.C_2
) : suspend (CoroutineScope) -> Nothing {
    /**
     * The loop has no exit, so this ends only by cancellation. Each pass starts a fresh progress
     * object for the scroll step.
     */
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        while (true) {
            val progress = kotlin.jvm.internal.z_2()
            userInputBlock.e(MutatePriority.PreventUserInput, BlockedScrollStep(progress))
        }
    }
}
