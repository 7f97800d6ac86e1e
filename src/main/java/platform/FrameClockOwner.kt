package platform

import java.util.concurrent.atomic.AtomicReference

/** The owner of a bridged frame clock and the tracker of the frame being produced. */
class FrameClockOwner {
    val tracker = Tracker()

    /** The frame in progress and the registry of what it recorded. */
    class Tracker {
        val activeRef: AtomicReference<Any?> = AtomicReference(null)
        val registry = Registry()
    }

    /** What the frame in progress recorded; reset when the clock closes. */
    class Registry {
        private val recorded = ArrayList<Any?>()

        fun record(value: Any?) {
            recorded.add(value)
        }

        fun reset() {
            recorded.clear()
        }
    }
}
