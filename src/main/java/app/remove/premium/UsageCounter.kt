/*
 * Raises a feature's daily save count by one, starting from 0 if none is stored; nothing changes
 * when billing is supported.
 */
package app.remove.premium

import app.preferences.AppPreferences
import kotlinx.coroutines.flow.firstOrNull

suspend fun UsageCounter(
    featureKey: String
) {
    if (AppPreferences.isBillingSupported()) return

    val currentDailyUsage = AppPreferences.dailySaveCounter(featureKey).firstOrNull() ?: 0

    AppPreferences.saveDailyCounter(featureKey, currentDailyUsage + 1)
}
