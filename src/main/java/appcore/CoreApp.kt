package appcore

import android.content.Context

/** The app's backend client instance, bound to the application it runs in. */
class CoreApp(@JvmField val application: Context) {
    /** Throws once the instance has been deleted; this one is never deleted. */
    fun ensureActive() {}
}
