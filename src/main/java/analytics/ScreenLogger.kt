package analytics

import android.os.Bundle

/** Screens that log a launch and a retry click; each event name starts with the screen's [prefix]. */
enum class ScreenLogger(val prefix: String) {
    PASSPORT_MAKER_REMOVE_BG("PASSPORT_MAKER_REMOVE_BG");

    fun logLaunch() = AnalyticsHolder.getInstance().logEvent("${prefix}_LAUNCH", Bundle())

    fun logClickRetry() = AnalyticsHolder.getInstance().logEvent("${prefix}_CLICK_RETRY", Bundle())
}
