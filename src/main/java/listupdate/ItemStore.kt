package listupdate

/**
 * The range updates a list went through, recorded in order for whoever applies them later. Writers
 * and [drain] hold this object's monitor, so updates from a list callback on another thread are not
 * lost or torn. [ListUpdate.op] is the code the callback passes: 0 for a changed range, 1 to 3 for
 * the other range events of RecyclerView's ListUpdateCallback (see androidx.recyclerview.widget.Q_2).
 */
class ItemStore {
    private val updates = ArrayList<ListUpdate>()

    /** Records one update; callers hold this object's monitor. */
    fun record(update: ListUpdate) {
        synchronized(this) {
            updates.add(update)
        }
    }

    /** The updates recorded so far, oldest first; the store is empty afterwards. */
    fun drain(): List<ListUpdate> = synchronized(this) {
        val drained = ArrayList(updates)
        updates.clear()
        drained
    }
}

/** One recorded range update: its op code and the two positions or counts the callback passed. */
data class ListUpdate(val op: Int, val first: Int, val second: Int)

/** Records one range update into [store] when invoked. */
class ItemStoreUpdate(
    private val store: ItemStore,
    private val first: Int,
    private val second: Int,
    private val op: Int,
) : () -> Unit {
    override fun invoke() {
        store.record(ListUpdate(op, first, second))
    }
}

/** The same recorder under the name the second list's callback uses. */
typealias ItemCache = ItemStore

/** The same update under the name the second list's callback uses. */
typealias ItemCacheUpdate = ItemStoreUpdate
