/*
 * Exposing BillingManager.connectClient as an invocable use case, invoking this suspends until it
 * finishes.
 */
package app.billing

class BillingConnectCoroutine(private val billingClient: BillingManager) {
    suspend operator fun invoke() {
        billingClient.connectClient()
    }
}
