package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View
import app.editor.listeners2.LayerMenuItem
import callbacks.BrushSizeCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.c0_2
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/**
 * The layer list of the layer editor: one row per image or text layer, topmost layer first. The
 * template's background is kept apart in [backgroundItem] and has no row. A tap on a row, or on its
 * lock or visibility button, is reported to the callbacks with the tapped view and the layer.
 */
class EditorMainMenuEpoxyController : EpoxyController() {

    /** The layers with a row, topmost first. */
    var items: List<LayerMenuItem> = emptyList()
        private set

    /** The template's background layer; an empty one (no view id) until the template's background is added. */
    var backgroundItem: EditorMenuBackgroundItem = EditorMenuBackgroundItem(title = "", layerId = View.NO_ID)
        private set

    private var callbacks: BrushSizeCallback? = null

    fun setCallbacks(callbacks: BrushSizeCallback?) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    /** Adds [layer] at [index] of the list (0 is the top); a background replaces the background. */
    fun addLayer(layer: LayerMenuItem, index: Int) {
        if (layer is EditorMenuBackgroundItem) {
            backgroundItem = layer
            return
        }
        items = items.toMutableList().apply { add(index.coerceIn(0, size), layer) }
        requestModelBuild()
    }

    /** Puts [layer] in place of the layer with its id; an unknown id changes nothing. */
    fun refreshLayer(layer: LayerMenuItem) {
        if (layer is EditorMenuBackgroundItem) {
            backgroundItem = layer
            return
        }
        val index = indexOf(layer)
        if (index < 0) return
        items = items.toMutableList().apply { set(index, layer) }
        requestModelBuild()
    }

    fun removeLayer(layer: LayerMenuItem) {
        items = items.filterNot { it.layerId == layer.layerId }
        requestModelBuild()
    }

    /** The list position of the layer with [layer]'s id, or -1. */
    fun indexOf(layer: LayerMenuItem): Int = items.indexOfFirst { it.layerId == layer.layerId }

    /** Moves [layer] to the top of the list. */
    fun bringToFront(layer: LayerMenuItem) {
        val index = indexOf(layer)
        if (index > 0) moveLayer(index, 0)
    }

    /** Moves [layer] to the bottom of the list, just above the background. */
    fun bringToBack(layer: LayerMenuItem) {
        val index = indexOf(layer)
        if (index >= 0 && index < items.lastIndex) moveLayer(index, items.lastIndex)
    }

    /** Moves the row at [from] to [to] (a drag in the list). */
    fun moveLayer(from: Int, to: Int) {
        if (from !in items.indices || to !in items.indices || from == to) return
        items = items.toMutableList().apply { add(to, removeAt(from)) }
        requestModelBuild()
    }

    private fun clickListenerFor(item: LayerMenuItem) =
        c0_2(OnModelClickListener<EpoxyModel<Any>, Any> { _, _, clickedView: View, _ ->
            callbacks?.invoke(clickedView, item)
        })

    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is EditorMenuImageItem -> EditorMenuImageItemModel().apply {
                    id(item.layerId.toLong())
                    this.item = item
                    requiredFields.set(0)
                    locked = item.isLocked
                    eyeShow = item.isShow
                    clickListener = clickListenerFor(item)
                }.addTo(this)
                is EditorMenuTextItem -> EditorMenuTextItemModel().apply {
                    id(item.layerId.toLong())
                    this.item = item
                    requiredFields.set(2)
                    locked = item.isLocked
                    eyeShow = item.isShow
                    clickListener = clickListenerFor(item)
                }.addTo(this)
            }
        }
    }
}
