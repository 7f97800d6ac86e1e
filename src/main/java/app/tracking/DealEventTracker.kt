package app.tracking

import analytics.AnalyticsHolder
import android.os.Bundle

/** Reports the limited deal's steps to the app's analytics; one tracker for the process. */
class DealEventTracker private constructor(private val analytics: () -> AnalyticsHolder) {

    /** The deal was prepared for display (inline or as a popup). */
    fun onLimitedDealPrepared() {
        analytics().logEvent("LIMITED_DEAL_PREPARED", Bundle())
    }

    companion object {
        private val tracker by lazy { DealEventTracker { AnalyticsHolder.getInstance() } }

        @JvmStatic
        fun getInstance(): DealEventTracker = tracker
    }
}
