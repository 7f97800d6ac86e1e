/*
 * Starts a subscription purchase from the editor. It picks a plan from the first emitted plan
 * list, logs the start and builds billing params for that plan's product and offer. It then
 * launches the billing flow from the given activity and reports any non-OK response.
 */
package app.norvitra.editor

import android.app.Activity
import app.analytics.BillingEvents
import app.logging.AppLogger
import app.utils.isTrue
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.error.PurchaseFailedException

internal class LaunchPurchaseFlowContinuation(
    private val viewModel: NorviTraEditorViewModel,
    private val activity: Activity,
    private val onFailure: () -> Unit,
) {
    suspend fun run() {
        // Prefers the first plan whose premium plan is flagged for save options, else the first
        // plan; a null or empty list ends the run silently.
        val plan =
            viewModel.subscriptionRepository.plansFlow
                .first()
                ?.run { find { it.premiumPlan?.shouldShowAtSaveOptions.isTrue() } ?: firstOrNull() }
                ?: return

        val productDetails = plan.product ?: return
        BillingEvents.logPurchaseStart(plan.productId).send()
        val billingFlowParams =
            BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams
                            .newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(plan.subscriptionOffer?.offerToken.orEmpty())
                            .build(),
                    ),
                ).build()
        val billingResult = viewModel.subscriptionRepository.launchBillingFlow(activity, billingFlowParams)

        // Any code other than OK is logged as an error and sent as a failure event with the code
        // and product id.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            PurchaseFailedException("Unable to purchase product ${plan.productId}, error: ${billingResult.debugMessage}").also {
                AppLogger.instance.logError(it)
            }
            BillingEvents.logPurchaseFailure(billingResult.responseCode, plan.productId).send()
        }
    }
}
