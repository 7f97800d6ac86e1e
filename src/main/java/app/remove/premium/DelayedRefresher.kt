/*
 * Waits the given number of milliseconds, then calls the view model's refreshAll.
 */
package app.remove.premium

suspend fun DelayedRefresher(
    delay: Long,
    viewModel: SubscriptionViewModel
) {
    kotlinx.coroutines.delay(delay)
    viewModel.refreshAll()
}
