/*
 * Fetches plan details from the api for one product id.
 */
package app.billing

private suspend fun SettingsRepository.planDetailsCoroutine(productId: String) =
    api.getPlanDetails(productId)
