/*
 * Counts the active plans on the IO dispatcher, then stores that number in the view model's
 * counter.
 */
package app.remove.premium

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ResultStateUpdater(
    viewModel: SubscriptionViewModel
) {
    val totalAvailablePlans = withContext(Dispatchers.IO) {
        SubscriptionLoader(viewModel)
    }

    viewModel.counter.update { totalAvailablePlans }
}
