package app.editor.listeners2

import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

/**
 * Scrolls the layer list of [view] to the row at [index] (a layer just inserted). The scroll waits
 * one frame, so the controller has laid out the new row first.
 */
class ScrollToLayerAction(
    private val view: EditorMenuLayerView,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitFrame()
        val list = view.binding.layerList as RecyclerView
        val count = list.adapter?.itemCount ?: 0
        if (index in 0 until count) list.smoothScrollToPosition(index)
    }
}
