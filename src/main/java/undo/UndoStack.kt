package undo

/** A bounded undo history: pushing past [capacity] drops the oldest entry. */
class UndoStack<T>(private val capacity: Int) {
    private val entries = ArrayDeque<T>()

    fun push(entry: T) {
        entries.addLast(entry)
        while (entries.size > capacity) entries.removeFirst()
    }

    /** The most recent entry, removed; null when the history is empty. */
    fun pop(): T? = entries.removeLastOrNull()

    fun isEmpty(): Boolean = entries.isEmpty()

    fun clear() = entries.clear()
}
