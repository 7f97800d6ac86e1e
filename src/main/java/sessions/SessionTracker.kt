package sessions

import analytics.AnalyticsHolder
import android.os.Bundle
import tracking.RemoveBackgroundTracker

/** Logs the start of a screen session under the screen's event prefix. */
class SessionTracker private constructor(private val prefix: String) {
    fun start() = AnalyticsHolder.getInstance().logEvent("${prefix}_LAUNCH", Bundle())

    companion object {
        @JvmStatic
        fun from(tracker: RemoveBackgroundTracker): SessionTracker = SessionTracker(tracker.prefix)
    }
}
