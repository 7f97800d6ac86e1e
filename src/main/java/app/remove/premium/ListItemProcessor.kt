package app.remove.premium

suspend fun ListItemProcessor(
    viewModel: SubscriptionViewModel,
    item: List<Any?>
) {
    // Only the first element is used and cast to a Pair; an empty list throws.
    viewModel.syncPurchaseState(item.first() as Pair<*, *>)
}
