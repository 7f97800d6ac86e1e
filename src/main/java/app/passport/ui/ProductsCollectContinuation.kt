package app.passport.ui

import android.os.Bundle

import com.android.billingclient.api.Purchase

import analytics.AnalyticsHolder
import dialog.ConfirmDialogs
import flow.FlowOps
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * Monitors and processes purchase events from the ViewModel.
 *
 * For every non-empty list of purchases it logs the purchase analytics events (plus the
 * promotional one while a limited deal is active), records the purchase in the ViewModel and
 * shows a confirmation dialog to the user.
 */
suspend fun PremiumPlanActivity.collectPurchases() {
    val flow = FlowOps.adapt(viewModel.purchaseEvents)
    flow.collect { value: List<Purchase> ->
        if (value.isEmpty()) {
            // An empty list skips all logging and the dialog.
            return@collect
        }
        // Only the first product of the first purchase is reported; further purchases in the list
        // are ignored.
        val products = value.first().products
        val product = products.firstOrNull()

        // Log analytics
        val safe = product ?: ""
        val bundle =
            Bundle().apply {
                putAll(com.bumptech.glide.c_2.j(Pair("product_id", safe)))
            }
        // Two events are logged for each purchase, each with its own bundle; an unknown product is
        // sent as an empty string.
        AnalyticsHolder.instance().a.zzy("POPUP_PURCHASED_SUCCESSFULLY", bundle)
        val safe2 = product ?: ""
        val bundle2 =
            Bundle().apply {
                putAll(com.bumptech.glide.c_2.j(Pair("product_id", safe2)))
            }
        AnalyticsHolder.instance().a.zzy("PREMIUM_PLAN_PURCHASED_SUCCESS", bundle2)

        // The promotional event is added only while the deal is active at the moment the purchase
        // arrives.
        if (viewModel.isLimitedDealActive()) {
            val safe3 = product ?: ""
            val bundle3 = com.bumptech.glide.c_2.j(Pair("product_id", safe3))
            AnalyticsHolder.instance().a.zzy("LIMITED_DEAL_SCREEN_SUCCESS_PROMOTIONAL", bundle3)
        }
        viewModel.logPurchaseEvent(product ?: "")
        // The confirmation dialog is shown for every non-empty emission, so repeated emissions
        // show repeated dialogs.
        ConfirmDialogs.show(
            this,
            getString(2132018497),
            getString(2132018496),
            null,
            PremiumDialogCallback(this, 0),
            null,
            44,
        )
    }
}

/**
 * The premium screen's close for a free user (SwitchLambda kind 20): the full-screen ad free users
 * see, then the screen ends.
 */
class ProductsCollectContinuation(
    val activity: PremiumPlanActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : coroutines.SuspendLambdaBase(2, completion),
    Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        ProductsCollectContinuation(activity, completion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as ProductsCollectContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        results.CoroutineUtils.throwOnFailure(result)
        activity.displayFullScreenAd { activity.finish() }
        return Unit
    }
}
