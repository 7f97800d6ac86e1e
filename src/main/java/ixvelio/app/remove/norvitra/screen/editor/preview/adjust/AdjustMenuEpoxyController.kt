/*
 * Builds one adjust menu item per FilterItem and tracks at most one selected item, reporting each
 * selection change to the callback. Assigning items or selectedItem rebuilds the models, so the
 * highlight follows the selection.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import com.airbnb.epoxy.EpoxyController

class AdjustMenuEpoxyController(
    val context: Context,
    private val callback: (FilterItem?) -> Unit,
) : EpoxyController() {
    var items: List<FilterItem> by ModelRebuildProperty(this, emptyList())
    var selectedItem: FilterItem? by ModelRebuildProperty(this, null)

    private fun onItemClickListener(item: FilterItem?) {
        // Tapping the selected item again clears the pick; tapping any other item selects it.
        selectedItem = when (selectedItem) {
            item -> null
            else -> item
        }
        callback(selectedItem)
    }

    override fun buildModels() {
        items.forEach { item ->
            adjustMenuItemView {
                id(item.toString())
                title(context.getString(item.menuType.title))
                icon(item.menuType.icon)

                itemSelected(item == selectedItem)
                clickListener { _ -> onItemClickListener(item) }
            }
        }
    }

    /** Shows [items] (the form the preview's mode switch calls). */
    @JvmName("updateItems")
    fun setItems(items: List<FilterItem>) {
        this.items = items
    }

    /** The picked item, or null (the opacity slider's form). */
    @JvmName("selectedItemOrNull")
    fun getSelectedItem(): FilterItem? = selectedItem

    /**
     * Passing null always ends with no selection, and the callback receives null in both branches.
     */
    fun clearCurrentSelected() {
        onItemClickListener(null)
    }
}
