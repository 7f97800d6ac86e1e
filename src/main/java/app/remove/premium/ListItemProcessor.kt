/*
 * Hands the list's first element, cast to a purchase-and-plan pair, to syncPurchaseState; an empty
 * list throws.
 */
package app.remove.premium

import app.model2.BillingPlan
import com.android.billingclient.api.Purchase

suspend fun ListItemProcessor(
    viewModel: SubscriptionViewModel,
    item: List<Any?>
) {
    viewModel.syncPurchaseState(item.first() as Pair<Purchase, BillingPlan>)
}
