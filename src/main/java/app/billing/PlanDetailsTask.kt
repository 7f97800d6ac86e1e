package app.billing

/** Fetches the backend plan details of one product id, as one step of a coroutine. */
class PlanDetailsCoroutine(
    private val repository: SettingsRepository,
    private val productId: String,
) {
    suspend fun run() = repository.api.getPlanDetails(productId)
}
