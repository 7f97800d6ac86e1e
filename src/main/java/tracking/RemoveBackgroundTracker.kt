package tracking

/** Analytics name of the template cut-out screen. */
object RemoveBackgroundTracker {
    const val prefix = "SNAP_BG_REMOVE_BACKGROUND"
}
