/*
 * Wraps a single call to I.H_2.g, with the value 1, as a suspend lambda object. The continuation
 * argument is accepted but not kept.
 */
package app.editor.compose

suspend fun popBackContinuation(it: I.d_2) {
    I.H_2.g(it, 1)
}

/** [popBackContinuation] as the coroutine LaunchStepAction launches. */
class PopBackContinuation(
    private val state: I.d_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        popBackContinuation(state)
    }
}
