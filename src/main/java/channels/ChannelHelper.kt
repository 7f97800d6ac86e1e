/*
 * Finds and builds the fallback notification channel under one fixed id. A channel built by
 * newFallback and registered with the manager is the one findFallback returns afterwards; until
 * then findFallback yields null.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** The fallback notification channel of push messages. */
object ChannelHelper {
    private const val FALLBACK_ID = "fcm_fallback_notification_channel"

    @JvmStatic
    fun findFallback(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(FALLBACK_ID)

    @JvmStatic
    fun newFallback(name: String): NotificationChannel =
        NotificationChannel(FALLBACK_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
}
