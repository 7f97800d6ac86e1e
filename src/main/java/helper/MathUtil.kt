package helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** App helpers called from the settings screen. */
object MathUtil {
    /** Opens a mail app with [message] as the body; without a mail app the click has no effect. */
    @JvmStatic
    fun sendFeedback(context: Context, message: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_TEXT, message)
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
