/*
 * Passes value unchanged to the AppPreferences subscription-flag setter from a suspending
 * function.
 */
package app.screen2

import app.preferences.AppPreferences

suspend fun saveFlagCoroutine(value: Boolean) {
    AppPreferences.setAppsumoActiveSubscription(value)
}
