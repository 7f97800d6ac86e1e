/*
 * Builds the same tiles as the full grid, in the same way, then adds one fixed last tile with id
 * "see_all" whose tap goes to seeAllCallback instead of the style callback. The item and selection
 * setters rebuild the models; the two callback setters do not, because taps read the fields when
 * they happen.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** The add-text screen's row of text styles, ending with a "see all" tile. */
class AddTextController : EpoxyController() {
    private var items: List<TextItem> = emptyList()
    private var selectedId: String? = null
    private var callbacks: ((TextItem) -> Unit)? = null
    private var seeAllCallback: (() -> Unit)? = null

    fun setItems(items: List<TextItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: String?) {
        selectedId = id
        requestModelBuild()
    }

    fun setCallbacks(callbacks: (TextItem) -> Unit) {
        this.callbacks = callbacks
    }

    /**
     * Taps on the see-all tile read this field at tap time, so no model rebuild is needed.
     */
    fun setSeeAllCallback(callback: () -> Unit) {
        seeAllCallback = callback
    }

    override fun buildModels() {
        items.forEach { item ->
            add(TextStyleTileModel()
                .id(item.id)
                .item(item)
                .selected(item.id == selectedId)
                .clickListener { callbacks?.invoke(item) })
        }
        // The tile is built from a placeholder style: text "…", size 20f (the tile's own size cap)
        // and opaque black. It is never selected. Style ids must differ from "see_all", since that
        // is this tile's model id.
        add(TextStyleTileModel()
            .id("see_all")
            .item(TextItem("see_all", "…", 20f, 0xFF000000.toInt()))
            .selected(false)
            .clickListener(ControllerClickListener(this, 0)))
    }

    companion object {
        /** The "see all" tile's click. */
        @JvmStatic
        fun onItemClick(controller: AddTextController, view: View) {
            // If no callback has been set, the tap does nothing.
            controller.seeAllCallback?.invoke()
        }
    }
}
