package app.events

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import tracking.TrackingScreen

/** One analytics event of a template list, built by [forTemplate] and logged by [send]. */
class EventLogger(val name: String, val params: Bundle) {

    /** Logs the event to the app's analytics. */
    fun send() {
        AnalyticsHolder.getInstance().logEvent(name, params)
    }

    companion object {
        /** A template was picked on [screen]: "<SCREEN>_CLICK_TEMPLATE" with the template's id. */
        @JvmStatic
        fun forTemplate(screen: TrackingScreen, templateId: String?): EventLogger =
            EventLogger(screen.prefix + "_CLICK_TEMPLATE", bundleOf("template_id" to templateId))
    }
}
