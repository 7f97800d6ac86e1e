package app.compat

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** The notification channel calls of API 26 (O), kept apart from the code that runs on every API level. */
object NotificationChannelHelper {

    /** Whether this device has notification channels (API 26 and up). */
    fun prepare(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** A new channel [id] named [name] with [importance]. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun newChannel(importance: Int, id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, importance)

    /** Gives [channel] the app's settings before it is registered: notifications show a launcher badge. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
