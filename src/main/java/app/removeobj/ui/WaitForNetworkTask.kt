package app.removeobj.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Toggles super erase for the remove-object screen (see [waitForNetworkSuspend]). */
class WaitForNetworkSuspend(
    private val viewModel: RemoveObjectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.waitForNetworkSuspend()
    }
}
