package app.passport.ui

import app.core.CodedException
import callbacks.DialogCallback
import dialog.ConfirmDialogs

import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * Collects and handles changes to the purchase process state.
 *
 * This suspend function observes the [PurchaseViewModel.purchaseState] and updates the
 * UI accordingly by showing or hiding the loading state or displaying a message dialog.
 */
suspend fun PremiumPlanActivity.collectPurchaseState() {
    val o1 = viewModel.purchaseState
    o1.collect { state ->
        when (state.ordinal) {
            // An empty message shows the loading indicator with no text.
            0 -> showLoading("")
            1 -> hideLoading()
            2 -> showLoading(getString(2132018049))
            3 ->
                ConfirmDialogs.show(
                    this,
                    getString(2132018495),
                    getString(2132018494),
                    null,
                    DialogCallback(16),
                    null,
                    44,
                )
            // The terminal state hands off to onFinalState instead of showing a dialog.
            4 -> onFinalState()
            else -> throw CodedException(false, 5)
        }
    }
}
