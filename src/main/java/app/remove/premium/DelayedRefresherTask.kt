package app.remove.premium

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [DelayedRefresher] as the block [DelayedLaunch] launches: waits [delay] milliseconds, then
 * refreshes the subscription state. The continuation slot of the compiled form is unused.
 */
class DelayedRefresher(
    private val delay: Long,
    private val viewModel: SubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayedRefresher(delay, viewModel)
    }
}
