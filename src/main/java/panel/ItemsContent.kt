package panel

import androidx.compose.foundation.lazy.grid.LazyGridScope

/** The grid panel's cells ([kind] 3): one per item of [event]. */
class ItemsContent(@JvmField val event: PanelEvent?, @JvmField val kind: Int) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val items = event?.items ?: return
        scope.items(items.size) { index -> items[index]() }
    }
}
