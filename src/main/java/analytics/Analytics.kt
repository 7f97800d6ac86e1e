package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics entry: [tracker] logs named events with their parameters. */
class Analytics private constructor() {
    @JvmField
    val tracker = Tracker()

    /** [tracker] under the name the editor callers read it by. */
    val a: Tracker
        get() = tracker

    /** Logs events to Firebase Analytics. */
    class Tracker {
        /** Logs [name] with [params]. */
        fun zzy(name: String, params: Bundle) {
            FirebaseAnalytics.getInstance(appcontext.AppContextHolder.get()).logEvent(name, params)
        }
    }

    /** Logs the event [name] with [params] through [tracker]. */
    fun logEvent(name: String, params: Bundle) = tracker.zzy(name, params)

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun get(): Analytics = instance

        /** [get] under the name the editor callers use. */
        @JvmStatic
        fun instance(): Analytics = instance
    }
}
