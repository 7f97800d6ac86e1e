package app.passport.ui

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Clicks of the premium sheet: [kind] 0 is the close cross, 1 and 2 buy the first plan on offer.
 */
class ClickListener(
    @JvmField val fragment: PremiumDialogFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.dismiss()
            else -> {
                val plan = fragment.viewModel.planState.value.plans?.firstOrNull() ?: return
                fragment.viewModel.launchPurchase(fragment.requireActivity(), plan, false)
            }
        }
    }
}

/** Shows the first plan's prices on the premium sheet whenever the plans change. */
class ScreenStateCollector(
    @JvmField val fragment: PremiumDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.planState.collect { state ->
            val plan = state.plans?.firstOrNull() ?: return@collect
            val binding = fragment._binding ?: return@collect
            binding.price.text = plan.formattedPrice
            binding.currentPrice.text = plan.priceText
            binding.period.text = plan.billingPeriod
        }
    }
}

/** Closes the premium sheet once the purchase has gone through. */
class DialogStateCollector(
    @JvmField val fragment: PremiumDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.purchaseState.collect { state ->
            if (state == PurchaseUiState.Purchased) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
