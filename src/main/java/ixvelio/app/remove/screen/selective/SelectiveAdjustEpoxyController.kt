/*
 * Builds one clickable Epoxy model per adjustment item, marking entries that differ from their
 * default and the one whose key matches the selection. A click finds the item again by key, stores
 * it as the selection and then passes it to the callbacks.
 */
package ixvelio.app.remove.screen.selective

import adjustutil.AdjustItemFinder
import android.content.Context
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustItemEpoxyModel

class SelectiveAdjustEpoxyController(val context: Context) : EpoxyController() {

    var isAutoMode: Boolean by ControllerPropertyDelegate(this, 0)

    var items: List<AdjustItem> by ControllerPropertyDelegate(this, 1)

    var selectedItem: AdjustItem? by ControllerPropertyDelegate(this, 2, false)

    var callbacks: ((AdjustItem) -> Unit)? by ControllerPropertyDelegate(this, 3, false)

    override fun buildModels() {
        // Models follow the list order and take item.key as their Epoxy id, so keys must not
        // repeat within items.
        for (item in items) {
            val epoxyModel = AdjustItemEpoxyModel()
            epoxyModel.id(item.key)
            epoxyModel.iconRes(getIconRes(item))
            epoxyModel.title(getTitle(item))
            // An item counts as modified as soon as its value is not equal to its default, so even
            // a tiny offset marks it.
            epoxyModel.isModified(item.value != item.defaultValue)
            epoxyModel.isSelected(selectedItem?.key == item.key)
            epoxyModel.onClickListener {
                // The item is found again by key in the list current at click time, not taken from
                // this build. If the key is no longer there, the click does nothing.
                val currentItem = AdjustItemFinder.find(item.key, items) ?: return@onClickListener
                selectedItem = currentItem
                callbacks?.invoke(currentItem)
            }
            add(epoxyModel)
        }
    }

    private fun getIconRes(item: AdjustItem): Int {
        // Only in auto mode does the RANGE entry swap its own icon and title for the range icon
        // and the background label.
        return if (isAutoMode && item.key == ItemNames.RANGE) {
            R.drawable.ic_adjust_range
        } else {
            item.iconRes
        }
    }

    private fun getTitle(item: AdjustItem): String {
        return if (isAutoMode && item.key == ItemNames.RANGE) {
            context.getString(R.string.label_background)
        } else {
            context.getString(item.titleRes)
        }
    }

}
