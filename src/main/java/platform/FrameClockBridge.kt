package platform

import observers.FrameObserver

/**
 * Frame awaiters of a clock bridged to a parent clock ([observer]); [onNewAwaiters] runs when the
 * first awaiter arrives. Once [finished] no awaiter is added.
 */
class FrameClockBridge(val observer: FrameObserver, val onNewAwaiters: () -> Unit) {
    val lock = Any()
    var finished = false
    val awaiters = AwaiterList()

    /** The awaiters as a growable array: the first [size] slots of [content] are used. */
    class AwaiterList {
        var content: Array<Any?> = arrayOfNulls(16)
        var size: Int = 0

        fun add(awaiter: Any) {
            if (size == content.size) {
                content = content.copyOf(size * 2)
            }
            content[size++] = awaiter
        }

        fun clear() {
            content.fill(null, 0, size)
            size = 0
        }
    }
}
