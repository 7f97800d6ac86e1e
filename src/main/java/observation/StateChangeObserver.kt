package observation

/**
 * Observes state reads per scope and notifies each scope's callback of changes (Compose's
 * SnapshotStateObserver keeps this state private). [drainChanges] moves changes that arrived into
 * the scope maps.
 */
abstract class StateChangeObserver {
    val lock = Any()
    var sendingNotifications = false
    val scopeMaps = ScopeMaps()

    /** Moves pending changes into the scope maps; true when any scope was invalidated. */
    abstract fun drainChanges(): Boolean

    /** The scope maps as a vector: the first [size] slots of [content]. */
    class ScopeMaps {
        var content: Array<Any?> = arrayOfNulls(16)
        var size = 0
    }

    companion object {
        @JvmStatic
        fun drainChanges(observer: StateChangeObserver): Boolean = observer.drainChanges()
    }
}
