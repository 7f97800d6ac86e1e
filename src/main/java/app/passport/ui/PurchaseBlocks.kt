package app.passport.ui

import api.AiSkinApi
import app.billing.BillingManager
import app.billing.PremiumPlansQuery
import app.logging.AppLogger
import app.model2.BillingPlan
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Purchase screen start-up: caches the user's country code (see [fetchCountryCode]). */
class GaltaVikApiInitBlock(
    private val api: AiSkinApi,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchCountryCode(api)
    }
}

/** Keeps the purchase screen's loading state in step with billing (see [collectGlobalState]). */
class BillingObserverBlock(
    private val billingManager: BillingManager,
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectGlobalState(billingManager, viewModel)
    }
}

/**
 * Loads the plans on sale ([PremiumPlansQuery]: the catalog's products as the store sells them) into
 * the plan state, the first one picked. A store that cannot be reached, or an empty catalog, leaves no plans.
 */
class PlansRefreshBlock(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val plans = try {
            PremiumPlansQuery(viewModel.subscriptionRepository)()
        } catch (e: IllegalArgumentException) {
            AppLogger.error(e)
            emptyList()
        }
        viewModel.planState.update { it.copy(plans = plans, selectedPlan = it.selectedPlan ?: plans.firstOrNull()) }
    }
}

/**
 * Records the newest purchase as the active plan, hands the purchases to the screen and marks the
 * purchase done.
 */
class PurchasesProcessingBlock(
    private val purchases: List<Pair<Purchase, BillingPlan>>,
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncPurchaseState(purchases.firstOrNull())
        if (purchases.isNotEmpty()) {
            viewModel.purchaseEvents.send(purchases.map { it.first })
            viewModel.purchaseState.update { PurchaseUiState.Purchased }
        }
    }
}
