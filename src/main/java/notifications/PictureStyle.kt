package notifications

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/** The big-picture style of a push notification: the expanded [picture] and its large icon. */
class PictureStyle : NotificationCompat.BigPictureStyle() {
    var picture: IconCompat? = null
        set(value) {
            field = value
            bigPicture(value?.toIcon(null))
        }

    var bigLargeIcon: IconCompat? = null
        set(value) {
            field = value
            bigLargeIcon(value?.toIcon(null))
        }

    /** Whether the large icon was set for the expanded view (null hides it there). */
    var bigLargeIconSet: Boolean = false
}
