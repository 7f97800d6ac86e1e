/*
 * Queries subscriptions and in-app purchases concurrently and hands the combined list to the
 * BillingManager in a single handlePurchases call.
 */
package app.billing

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PurchaseSync(private val repository: BillingManager) {

    suspend operator fun invoke() {
        coroutineScope {
            val deferredPurchases = listOf(
                async { SubscriptionsQuery(repository).invoke() },
                async { InAppPurchasesQuery(repository).invoke() }
            )

            // Failed queries yield null and are dropped. If subscriptions succeed with an empty
            // list and the in-app query fails, handlePurchases is still called, with an empty
            // list.
            val purchases = deferredPurchases.awaitAll().filterNotNull()
            if (purchases.isNotEmpty()) {
                repository.handlePurchases(purchases.flatten())
            }
        }
    }
}
