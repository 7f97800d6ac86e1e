/*
 * Queries owned purchases of one product type directly on the billing client.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

class PurchasesQuery(private val productType: String, private val repository: BillingManager) {

    suspend operator fun invoke(): List<Purchase>? {
        val purchases = repository.billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()
        )
        // Returns null when there is no client, no purchase list or a non-OK response code, so an
        // empty list only comes from a successful query that found no purchases.
        return if (purchases != null && purchases.purchasesList != null && purchases.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.purchasesList
        } else {
            null
        }
    }
}
