package ixvelio.app.remove.screen.home

import app.preferences.AppPreferences
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.first

/**
 * Copies the subscription flags kept in DataStore (a Play subscription or an AppSumo licence) into
 * the premium flag the screens read synchronously.
 */
suspend fun AppPreferences.syncFlags() {
    val stored = IxveLioApplication.instance.dataStore.data.first()
    val hasSubscription = stored[hasActiveSubscriptionKey] == true
    val hasAppsumo = stored[appsumoActiveSubscriptionKey] == true
    setPremium(hasSubscription || hasAppsumo)
}
