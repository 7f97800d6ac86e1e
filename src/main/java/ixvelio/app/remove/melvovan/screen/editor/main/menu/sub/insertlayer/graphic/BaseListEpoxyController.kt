package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import functions.BrushSizeCallback
import kotlin.properties.Delegates

/**
 * An Epoxy controller over one list of [items] with at most one [selectedItem]; setting either
 * rebuilds the models. [callback] gets (item, position) when an item is tapped.
 */
abstract class BaseListEpoxyController<T> : EpoxyController() {

    @set:JvmName("updateItems")
    var items: List<T> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    @set:JvmName("updateSelectedItem")
    var selectedItem: T? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    @set:JvmName("updateCallback")
    var callback: BrushSizeCallback? = null

    fun setItems(items: List<T>) {
        this.items = items
    }

    fun setSelectedItem(item: T?) {
        selectedItem = item
    }

    fun setCallback(callback: BrushSizeCallback?) {
        this.callback = callback
    }
}
