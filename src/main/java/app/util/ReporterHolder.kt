package app.util

/**
 * The app's debug reporter: it exists only while debug reporting is [enabled] (switched on for
 * debugging sessions), so release code asks for it and gets none.
 */
class ReporterHolder {
    companion object {
        @JvmField
        @Volatile
        var enabled: Boolean = false
    }
}
