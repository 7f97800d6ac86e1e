/*
 * Log tree that appends each log call as one formatted line to a shared in-memory list.
 */
package app.preferences

import app.logging.LogTree
import java.util.LinkedList

class MemoryLogTree : LogTree() {

    companion object {
        val instance = MemoryLogTree()
        /**
         * Shared by every MemoryLogTree, not only instance. Writers lock on the list itself, so
         * readers must synchronize on it too.
         */
        val messages = LinkedList<String>()
    }

    override fun log(e: Throwable?, priority: Int, tag: String?, message: String) {
        // Unbounded; with no throwable the trailing part is empty.
        synchronized(messages) {
            // For example, priority 4, tag "Net", message "timeout" and error message "reset" give
            // "[4] - [Net] - timeout - reset". A null tag prints as "null".
            messages.add("[$priority] - [$tag] - $message - ${e?.message ?: ""}")
        }
    }
}
