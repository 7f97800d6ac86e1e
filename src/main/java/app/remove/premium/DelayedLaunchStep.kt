package app.remove.premium

/**
 * Waits until the purchase expiry [delayMillis] from now, then refreshes the subscription state
 * (the step DelayedLaunch starts in the view model's scope).
 */
suspend fun DelayedLaunch(delayMillis: Long, viewModel: SubscriptionViewModel) {
    DelayedRefresher(delayMillis, viewModel)
}
