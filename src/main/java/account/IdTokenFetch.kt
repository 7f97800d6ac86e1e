package account

import app.billing.SubscriptionManager
import app.preferences.AppPreferences
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.withTimeout

/**
 * The signed-in user's backend token (the one syncSubscriptionState saved), read within 30
 * seconds; null when none is saved.
 */
suspend fun SubscriptionManager.fetchWithTimeout(): String? = withTimeout(30000L) {
    AppPreferences.getString(IxveLioApplication.instance, "FIREBASE_JWT_TOKEN")?.takeIf { it.isNotEmpty() }
}
