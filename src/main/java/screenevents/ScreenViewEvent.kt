package screenevents

import analytics.EditorAnalytics
import analyticsevents.ScreenEvent

/** The editor screen was shown. */
fun screenViewEvent(screen: EditorAnalytics): ScreenEvent = ScreenEvent("${screen.prefix}_VIEW")
