/*
 * Invoking this suspends while the billing manager updates its owned products.
 */
package app.billing

class BillingInitCoroutine(private val billingClient: BillingManager) {
    suspend operator fun invoke() {
        billingClient.updateOwnedProducts()
    }
}
