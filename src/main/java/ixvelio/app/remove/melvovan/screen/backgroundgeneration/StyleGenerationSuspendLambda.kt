package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The generation EnsureStylesSuspendLambda starts once styles are there: one more template per style. */
class StyleGenerationSuspendLambda(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        viewModel.generateMore()
        viewModel.setLoading(false)
    }
}
