package app.billing

import app.model2.BillingPlan
import com.android.billingclient.api.Purchase

/**
 * Pairs each completed purchase with the owned plan of its product, as the purchase-state sync
 * needs them; [kind] 1 is the only combination used. Pending purchases grant nothing.
 */
class PurchasesCombiner(private val kind: Int) :
    suspend (List<Purchase>, List<BillingPlan>) -> List<Pair<Purchase, BillingPlan>> {

    override suspend fun invoke(
        purchases: List<Purchase>,
        plans: List<BillingPlan>,
    ): List<Pair<Purchase, BillingPlan>> {
        check(kind == 1) { "Unknown PurchasesCombiner kind $kind" }
        return purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .mapNotNull { purchase ->
                plans.firstOrNull { it.productId in purchase.products }?.let { purchase to it }
            }
    }
}
