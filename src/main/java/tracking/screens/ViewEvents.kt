package tracking.screens

import tracking.TrackedEvent
import tracking.TrackingScreen

/** Events about a screen being shown. */
object ViewEvents {
    /** The screen was opened ("<SCREEN>_LAUNCH"). */
    @JvmStatic
    fun opened(screen: TrackingScreen): TrackedEvent = TrackedEvent(screen.prefix + "_LAUNCH")
}
