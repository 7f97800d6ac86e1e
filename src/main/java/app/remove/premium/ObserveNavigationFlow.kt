package app.remove.premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs in the activity's scope; collectLatest cancels handling of an event when a newer one
 * arrives.
 */
class ObserveNavigationFlow(
    private val activity: PremiumActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPremiumViewModel().events.collectLatest(PremiumEventHandler(activity))
    }
}
