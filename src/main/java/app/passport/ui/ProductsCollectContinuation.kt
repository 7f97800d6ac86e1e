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
