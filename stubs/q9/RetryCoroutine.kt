// Stands in for Firebase Messaging's WakeLockHolder (under the name the code uses); not served by any registry.
package q9

import android.content.Intent

/** Releases the wake lock held while a messaging intent is handled. */
object RetryCoroutine {
    /** No messaging intent ever takes a wake lock on this device, so there is nothing to release. */
    @JvmStatic
    fun finish(intent: Intent) = Unit
}
