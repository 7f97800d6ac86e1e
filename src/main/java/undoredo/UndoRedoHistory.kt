package undoredo

/**
 * A bounded undo/redo history: [push] drops any redo entries and, past [capacity], the oldest
 * entry; [current] is the entry the editor shows.
 */
class UndoRedoHistory<T>(private val capacity: Int) {
    private val entries = ArrayList<T>()
    private var index = -1

    fun push(state: T) {
        while (entries.size > index + 1) entries.removeAt(entries.size - 1)
        entries.add(state)
        if (entries.size > capacity) entries.removeAt(0)
        index = entries.size - 1
    }

    fun current(): T? = entries.getOrNull(index)

    fun canUndo(): Boolean = index > 0

    fun canRedo(): Boolean = index < entries.size - 1

    /** Steps back and returns the entry now current. */
    fun undo(): T? {
        if (canUndo()) index--
        return current()
    }

    /** Steps forward and returns the entry now current. */
    fun redo(): T? {
        if (canRedo()) index++
        return current()
    }

    fun reset() {
        entries.clear()
        index = -1
    }
}
