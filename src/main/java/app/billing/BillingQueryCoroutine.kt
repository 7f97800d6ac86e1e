/*
 * Invoking this suspends while the billing manager runs connectBilling once.
 */
package app.billing

class BillingQueryCoroutine(private val billingClient: BillingManager) {
    suspend operator fun invoke() {
        billingClient.connectBilling()
    }
}
