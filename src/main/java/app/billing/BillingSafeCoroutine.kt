/*
 * Connects the billing client and refreshes its state only when connectClient reports success; any
 * thrown error is logged and never rethrown.
 */
package app.billing

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope

class BillingSafeCoroutine(private val billingClient: BillingManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (billingClient.connectClient()) {
                billingClient.refreshState()
            }
        } catch (e: Throwable) {
            AppLogger.logError(e)
        }
    }
}
