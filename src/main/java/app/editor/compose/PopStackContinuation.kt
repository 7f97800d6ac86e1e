/*
 * Calls I.H_2.g with j() minus one when j() is above zero; otherwise it runs the fallback. The
 * class wraps this as a suspend lambda.
 */
package app.editor.compose

import I.j

suspend fun popStackContinuation(
    stack: I.d_2,
    function: () -> Unit
) {
    // Example: a j() of 3 passes 2, and a j() of 0 runs the fallback.
    if (stack.j() > 0) {
        I.H_2.g(stack, stack.j() - 1)
    } else {
        function()
    }
}

/** [popStackContinuation] as the coroutine WalkthroughClickAction launches. */
class PopStackContinuation(
    private val stack: I.d_2,
    private val onBack: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        popStackContinuation(stack) { onBack() }
    }
}
