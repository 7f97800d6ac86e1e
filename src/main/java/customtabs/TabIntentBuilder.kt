package customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds an intent that opens a page in a browser tab. */
class TabIntentBuilder {
    fun build(): TabIntent = TabIntent()

    /** Opens a page in the browser. */
    class TabIntent {
        fun launchUrl(context: Context, url: Uri) {
            context.startActivity(Intent(Intent.ACTION_VIEW, url))
        }
    }
}
