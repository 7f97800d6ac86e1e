package adsdk

import android.content.Context

/** The ad SDK's application context, set when the SDK is configured; null before that. */
object AppContext {
    @JvmField
    var context: Context? = null
}
