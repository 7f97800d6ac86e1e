/*
 * Fetches in-app purchases through the BillingManager and returns their list only when the billing
 * response code is OK, otherwise null.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class InAppPurchasesQuery(private val repository: BillingManager) {

    suspend operator fun invoke(): List<Purchase>? {
        val inAppPurchases = repository.queryPurchasesByType(BillingClient.ProductType.INAPP)
        return inAppPurchases.purchasesList.takeIf { inAppPurchases.billingResult.responseCode == BillingClient.BillingResponseCode.OK }
    }
}
