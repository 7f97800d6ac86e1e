/*
 * Prefixes the token with "Bearer " and passes it to authorize.
 */
package app.billing

class BearerTokenFetcher(
    private val repository: SubscriptionManager, private val token: String
) {
    suspend fun fetch() = repository.authPreferenceStore.authorize("Bearer $token")
}
