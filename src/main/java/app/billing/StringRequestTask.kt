/*
 * Fetches a request by its id through the repository's api.
 */
package app.billing

class StringRequestTask(
    private val repository: SettingsRepository,
    private val requestId: String,
) {
    suspend fun fetch(): Any? =
        repository.api.fetchRequest(requestId)
}
