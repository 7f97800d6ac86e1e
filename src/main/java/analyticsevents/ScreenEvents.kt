package analyticsevents

import analytics.AnalyticsHolder
import analytics.EditorAnalytics
import android.os.Bundle

/** One analytics event of a screen, logged by [log]. */
class ScreenEvent(val name: String, val params: Bundle = Bundle()) {
    fun log() = AnalyticsHolder.getInstance().logEvent(name, params)
}

/** Back was pressed on the editor screen. */
fun backPressedEvent(screen: EditorAnalytics): ScreenEvent = ScreenEvent("${screen.prefix}_CLICK_BACK")
