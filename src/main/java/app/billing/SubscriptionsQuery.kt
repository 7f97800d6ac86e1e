/*
 * Fetches subscriptions through the BillingManager, returning the purchase list only on an OK
 * response code and null otherwise.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class SubscriptionsQuery(private val repository: BillingManager) {

    suspend operator fun invoke(): List<Purchase>? {
        val subscriptions = repository.queryPurchasesByType(BillingClient.ProductType.SUBS)
        return subscriptions.purchasesList.takeIf { subscriptions.billingResult.responseCode == BillingClient.BillingResponseCode.OK }
    }
}
