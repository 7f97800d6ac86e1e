package tracking

import tracking.screens.ViewEvents

/** Logs that a screen was shown. */
object EventTracker {
    /** The opening of [screen], logged by [ScreenLaunch.send]. */
    @JvmStatic
    fun of(screen: TrackingScreen): ScreenLaunch = ScreenLaunch(screen)

    class ScreenLaunch(private val screen: TrackingScreen) {
        /** Logs "<SCREEN>_LAUNCH". */
        fun send() = ViewEvents.opened(screen).log()
    }
}
