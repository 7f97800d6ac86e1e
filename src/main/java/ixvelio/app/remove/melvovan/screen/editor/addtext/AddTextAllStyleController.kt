/*
 * Keeps the style list, the selected id and a tap callback, and turns them into one
 * TextStyleTileModel per style, keyed by the style's id. Setting the list or the selection
 * triggers a rebuild; setting the callback does not.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** The add-text screen's full grid of text styles. */
class AddTextAllStyleController : EpoxyController() {
    private var items: List<TextItem> = emptyList()
    private var selectedId: String? = null
    private var callbacks: ((TextItem) -> Unit)? = null

    fun setItems(items: List<TextItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: String?) {
        selectedId = id
        requestModelBuild()
    }

    /**
     * No rebuild is needed here because each tile's click lambda reads this field when the tap
     * happens, so taps always reach the newest callback.
     */
    fun setCallbacks(callbacks: (TextItem) -> Unit) {
        this.callbacks = callbacks
    }

    /**
     * A null selectedId outlines no tile, because every style has a non-null id.
     */
    override fun buildModels() {
        items.forEach { item ->
            add(TextStyleTileModel()
                .id(item.id)
                .item(item)
                .selected(item.id == selectedId)
                .clickListener { callbacks?.invoke(item) })
        }
    }
}
