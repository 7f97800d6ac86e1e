package sharing

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/** Reads what another app shared into this one. */
object IntentExtras {
    /** The image of an ACTION_SEND intent (its EXTRA_STREAM), or null for any other intent. */
    @JvmStatic
    fun getSharedUri(intent: Intent?): Uri? {
        if (intent?.action != Intent.ACTION_SEND) return null
        return IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
    }
}
