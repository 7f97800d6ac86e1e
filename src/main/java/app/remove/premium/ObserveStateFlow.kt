package app.remove.premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest drops a pending dialog request once a newer one is emitted.
 */
class ObserveStateFlow(
    private val activity: PremiumActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPremiumViewModel().dialogRequests.collectLatest(ShowFragmentFlowCollector(activity))
    }
}
