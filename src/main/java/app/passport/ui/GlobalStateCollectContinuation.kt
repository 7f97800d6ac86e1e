package app.passport.ui

import app.billing.BillingManager
import flow.FlowOps

/**
 * Synchronizes the ViewModel's loading state with the [billingManager]'s ready state.
 *
 * This work function observes the `readyFlow` of the [BillingManager] and emits either
 * `ShowLoading` or `HideLoading` into the [viewModel]'s purchase state for each value.
 */
suspend fun collectGlobalState(
    billingManager: BillingManager,
    viewModel: PurchaseViewModel,
) {
    val g = billingManager.readyFlow
    // Each readiness value maps one to one onto a loading state; true shows loading and false
    // hides it.
    FlowOps.collectEach(g) { isReady: Boolean ->
        if (isReady) {
            viewModel.purchaseState.emit(PurchaseUiState.ShowLoading)
        } else {
            viewModel.purchaseState.emit(PurchaseUiState.HideLoading)
        }
    }
}
