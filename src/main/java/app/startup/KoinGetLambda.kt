/*
 * Resolves one Koin dependency chosen by an integer kind, so one function type can stand in for
 * five different providers.
 */
package app.startup

import ads.AppOpenAdManager
import app.api.GaltaVikApi
import app.clock.ServerClock
import app.notification.NotificationChannelCreator
import app.ui.TimestampHolder
import org.koin.android.ext.android.getKoin
import ixvelio.app.remove.IxveLioApplication

class KoinGetLambda(val application: IxveLioApplication, private val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 3 pick specific types; any other value, negative included, falls through to
     * ServerClock.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> application.getKoin().get<AppOpenAdManager>()
            1 -> application.getKoin().get<NotificationChannelCreator>()
            2 -> application.getKoin().get<GaltaVikApi>()
            3 -> application.getKoin().get<TimestampHolder>()
            else -> application.getKoin().get<ServerClock>()
        }
}
