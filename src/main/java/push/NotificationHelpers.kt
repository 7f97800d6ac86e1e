package push

import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import java.util.concurrent.atomic.AtomicInteger

/** Helpers of push notification display. */
object NotificationHelpers {
    /** Request codes of the notifications' pending intents, one per intent. */
    @JvmField
    val REQUEST_CODE = AtomicInteger(System.currentTimeMillis().toInt())

    /** False for an adaptive icon on API 26 (it crashes the system UI there) or a missing one. */
    @JvmStatic
    fun isValidIcon(resources: Resources, id: Int): Boolean {
        if (Build.VERSION.SDK_INT != 26) return true
        return try {
            resources.getDrawable(id, null) !is AdaptiveIconDrawable
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
