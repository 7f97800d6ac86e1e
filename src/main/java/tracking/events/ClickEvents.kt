package tracking.events

import tracking.TrackedEvent
import tracking.TrackingScreen

/** Events about taps on a screen. */
object ClickEvents {
    /** The back button was tapped ("<SCREEN>_CLICK_BACK"). */
    @JvmStatic
    fun back(screen: TrackingScreen): TrackedEvent = TrackedEvent(screen.prefix + "_CLICK_BACK")
}
