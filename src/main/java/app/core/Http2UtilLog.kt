package app.core

import android.util.Log

/** The ad SDK's logger. */
object Http2Util {
    /** Logs [message]; [error] marks it as an error, [level] and [category] are the SDK's own. */
    @JvmStatic
    fun log(level: Int, category: Int, message: String, error: Boolean) {
        if (error) Log.e("AdSdk", message) else Log.d("AdSdk", message)
    }
}
