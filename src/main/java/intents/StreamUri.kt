package intents

import android.content.Intent
import android.net.Uri
import android.os.Build

/** The image another app shared with this intent (EXTRA_STREAM), or null. */
fun Intent.getStreamUri(): Uri? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(Intent.EXTRA_STREAM)
    }
