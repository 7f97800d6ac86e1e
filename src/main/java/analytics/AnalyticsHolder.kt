package analytics

import android.os.Bundle
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics facade over Firebase Analytics: one holder for the process, reached under
 * the several accessor names its callers use; every event goes to [FirebaseAnalytics.logEvent].
 */
class AnalyticsHolder private constructor(
    /** The Firebase instance events go to. */
    @JvmField val firebase: FirebaseAnalytics,
) {
    /** The event client; `client`, `a`, `tracker` and `delegate` are the same client under other names. */
    @JvmField val analytics = Client(firebase)
    @JvmField val client = analytics
    @JvmField val a = analytics
    @JvmField val tracker = analytics
    @JvmField val delegate = analytics

    /** Logs the event [name] with [params]. */
    fun logEvent(name: String, params: Bundle?) = firebase.logEvent(name, params)

    /** Hands events to Firebase Analytics; `zzy` is the name compiled callers use for logEvent. */
    class Client(private val firebase: FirebaseAnalytics) {
        fun logEvent(name: String, params: Bundle?) = firebase.logEvent(name, params)

        fun zzy(name: String, params: Bundle?) = firebase.logEvent(name, params)
    }

    companion object {
        private val holder: AnalyticsHolder by lazy {
            AnalyticsHolder(FirebaseAnalytics.getInstance(AppContextHolder.getContext()))
        }

        @JvmStatic
        fun getInstance(): AnalyticsHolder = holder

        @JvmStatic
        fun get(): AnalyticsHolder = holder

        @JvmStatic
        fun instance(): AnalyticsHolder = holder

        @JvmStatic
        fun analytics(): AnalyticsHolder = holder

        @JvmStatic
        fun getAnalytics(): AnalyticsHolder = holder

        /** The holder, as a property. */
        @get:JvmName("instanceValue")
        val instance: AnalyticsHolder
            get() = holder

        /** The holder, as a property. */
        @get:JvmName("analyticsValue")
        val analytics: AnalyticsHolder
            get() = holder

        /** The Firebase instance behind the holder. */
        val firebaseAnalytics: FirebaseAnalytics
            get() = holder.firebase
    }
}
