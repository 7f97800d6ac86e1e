package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * "Generate more" for a Pro user (BackgroundGenerationAction's default branch): the styles are
 * checked first (EnsureStylesSuspendLambda), which starts the generation or shows the failure dialog.
 */
class GenerateSuspendLambda(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check never suspends: it returns once it has shown the dialog or launched the generation.
        val frame = EnsureStylesSuspendLambda(viewModel, null)
        suspendCoroutineUninterceptedOrReturn<Unit> { completion -> frame.invoke(scope, completion); Unit }
    }
}
