package androidx.recyclerview.widget

/** ItemTouchHelper under its shrunk name; [e] attaches it to a list. */
class J_2(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {
    fun e(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
