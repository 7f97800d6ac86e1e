package app.config

import android.app.NotificationManager
import android.content.Context

/** The system's notification manager for [context], as the screens that cancel a task's notification use it. */
class NotificationHelper(context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
