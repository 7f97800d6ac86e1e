package app.splash

import android.content.Context
import app.billing.BillingManager
import app.billing.InAppPurchasesQuery
import app.billing.SubscriptionsQuery
import app.preferences.AppPreferences
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.java.KoinJavaComponent

/**
 * The billing sync run at start: reads the owned subscriptions and one-time products from Play,
 * hands them to the billing manager and stores whether the user is premium. When billing does not
 * connect or answer in time (no Play Store, as under Robolectric) the user is stored as unpaid.
 */
class BillingSyncWork {

    suspend fun run() {
        val billingManager = KoinJavaComponent.get<BillingManager>(BillingManager::class.java)

        // Each query gives null when Play did not answer OK; a timeout counts as no answer at all.
        val answers = withTimeoutOrNull(SYNC_TIMEOUT_MS) {
            coroutineScope {
                listOf(
                    async { SubscriptionsQuery(billingManager).invoke() },
                    async { InAppPurchasesQuery(billingManager).invoke() }
                ).awaitAll()
            }
        }.orEmpty().filterNotNull()

        val purchases = answers.flatten()
        // As in PurchaseSync, the manager hears of the purchases only when at least one query
        // answered, so an unavailable service does not overwrite what it already holds.
        if (answers.isNotEmpty()) {
            billingManager.handlePurchases(purchases)
        }

        // Pending purchases are not paid yet; only a completed one makes the user premium.
        val isPremium = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        storePremium(billingManager.context, isPremium)
    }

    /**
     * A change of premium status zeroes the stored access token expiry, as the subscription view
     * model does, so the next request fetches a token that carries the new status.
     */
    private fun storePremium(context: Context, isPremium: Boolean) {
        if (AppPreferences.isPremium() != isPremium) {
            AppPreferences.putLong(context, "ACCESS_TOKEN_EXPIRED_AT", 0L)
        }
        AppPreferences.setPremium(isPremium)
    }

    private companion object {
        const val SYNC_TIMEOUT_MS = 10_000L
    }
}
