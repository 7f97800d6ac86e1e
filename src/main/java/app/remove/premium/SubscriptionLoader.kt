/*
 * Returns the active plan count from the view model's billing repository.
 */
package app.remove.premium

suspend fun SubscriptionLoader(
    viewModel: SubscriptionViewModel
) = viewModel.subscriptionRepository.countActivePlans()
