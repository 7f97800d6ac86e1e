package app.editor

import androidx.recyclerview.widget.RecyclerView

/** Whether [position] holds no row: the list has no adapter or fewer rows than that. */
fun RecyclerView.isEmptyPosition(position: Int): Boolean {
    val adapter = adapter ?: return true
    return position < 0 || position >= adapter.itemCount
}
