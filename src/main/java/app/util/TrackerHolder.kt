package app.util

/**
 * The app's debug tracker: it exists only while debug tracking is [enabled] (switched on for
 * debugging sessions), so release code asks for it and gets none.
 */
class TrackerHolder {
    companion object {
        @JvmField
        @Volatile
        var enabled: Boolean = false
    }
}
