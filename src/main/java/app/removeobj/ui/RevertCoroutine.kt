package app.removeobj.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The revert popup's confirm body, launched in the view model's scope: takes back every erase
 * ([clearStackSuspend]). The completion is the launching coroutine's own.
 */
class RevertCoroutine(
    private val viewModel: RemoveObjectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearStackSuspend()
}
