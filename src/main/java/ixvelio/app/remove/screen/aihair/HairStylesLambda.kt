package ixvelio.app.remove.screen.aihair

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The hair screen's "retry" body, launched in the view model's scope: loads the hair styles again
 * ([loadStyles]). The completion is the launching coroutine's own.
 */
class HairStylesLambda(
    private val viewModel: HairViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadStyles()
}
