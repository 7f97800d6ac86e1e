package tracking

import analytics.AnalyticsHolder
import android.os.Bundle

/** A screen whose events are logged; [prefix] starts each of its event names. */
enum class TrackingScreen(val prefix: String) {
    TEMPLATE_LIST("TEMPLATE_LIST"),
    TEMPLATES("TEMPLATES"),
}

/** An analytics event of a screen, logged when [log] is called. */
class TrackedEvent(val name: String) {
    fun log() {
        AnalyticsHolder.getInstance().logEvent(name, Bundle())
    }
}
