/*
 * Reads only the first emission of the billing manager's owned products, picks a plan and writes
 * it with the matching save option into the view model's UI state. It must be called from a
 * coroutine.
 */
package saveoptions

import app.model2.BillingPlan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.billing.BillingManager

class PlanSelectionLoader(
    private val billingManager: BillingManager,
    private val viewModel: SaveOptionsViewModel,
) {

    suspend fun load() {
        val products: List<BillingPlan>? = billingManager.ownedProductsFlow.first()
        // Prefer the plan flagged for the save options screen, else the first one.
        val plan =
            products?.firstOrNull { it.premiumPlan?.shouldShowAtSaveOptions == true }
                ?: products?.firstOrNull()
        // When a plan is found, PRO is selected; otherwise FREE is selected and the plan is
        // cleared to null.
        viewModel.uiState.update { it.copy(selectedOption = if (plan != null) SaveOption.PRO else SaveOption.FREE, billingPlan = plan) }
    }
}
