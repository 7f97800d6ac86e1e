package notifications

import androidx.core.app.NotificationCompat

/** The big-text style of a push notification: the expanded [text]. */
class TextStyle(private val kind: Int) : NotificationCompat.BigTextStyle() {
    var text: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}
