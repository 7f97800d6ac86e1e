package history

/**
 * A bounded history with a cursor on the current entry (the crop screen's undo/redo buffer): [next] steps forward
 * and [previous] back, each returning the entry then current; [hasNext] and [hasPrevious] tell whether a step is
 * possible. [push] records a new entry after the current one, dropping the entries ahead of it and, past
 * [capacity], the oldest one.
 */
class EventBuffer<T>(private val capacity: Int) {
    private val entries = ArrayList<T>()
    private var index = -1

    fun push(entry: T) {
        while (entries.size > index + 1) entries.removeAt(entries.size - 1)
        entries.add(entry)
        if (entries.size > capacity) entries.removeAt(0)
        index = entries.size - 1
    }

    fun hasNext(): Boolean = index < entries.size - 1

    fun hasPrevious(): Boolean = index > 0

    /** Steps forward; throws when [hasNext] is false. */
    fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return entries[++index]
    }

    /** Steps back; throws when [hasPrevious] is false. */
    fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return entries[--index]
    }
}
