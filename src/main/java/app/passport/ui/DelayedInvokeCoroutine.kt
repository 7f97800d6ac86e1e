package app.passport.ui

import app.model2.BillingPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Selects the plan, waits briefly, then runs the follow-up action.
 */
class DelayedInvokeCoroutine(
    private val onSelect: (BillingPlan) -> Unit,
    private val plan: BillingPlan,
    private val startPurchase: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The plan is selected first, so the UI shows it during the 500 ms wait. If the coroutine is
     * cancelled during delay, startPurchase never runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onSelect.invoke(plan)
        delay(500L)
        startPurchase.invoke()
    }
}
