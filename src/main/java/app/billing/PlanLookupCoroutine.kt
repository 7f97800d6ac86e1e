/*
 * Looks up a plan through the api by a product id that may be null.
 */
package app.billing

private suspend fun SettingsRepository.planLookupCoroutine(productId: String?) =
    api.lookupPlan(productId)
