/*
 * Combines the purchases and owned-products flows and passes each combined result to the view
 * model's onSubscriptionStatus.
 */
package app.remove.premium

import app.billing.PurchasesCombiner
import app.preferences.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

suspend fun SubscriptionStatusCollector(
    viewModel: SubscriptionViewModel
) {
    // collectLatest cancels a still-running onSubscriptionStatus call when a newer combination
    // arrives.
    combine(
        MappedFlow(viewModel.subscriptionRepository.purchasesFlow, 3),
        MappedFlow(viewModel.subscriptionRepository.ownedProductsFlow, 3),
        PurchasesCombiner(1)
    ).collectLatest(viewModel::onSubscriptionStatus)
}
