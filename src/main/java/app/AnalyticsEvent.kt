package app

import analytics.AnalyticsHolder
import android.os.Bundle

/** One analytics event: its [name] and [params]; [log] sends it to the app's analytics. */
class AnalyticsEvent(
    @JvmField val name: String,
    @JvmField val params: Bundle? = Bundle(),
) {
    /** Logs the event. */
    fun log() {
        AnalyticsHolder.getInstance().logEvent(name, params)
    }
}
