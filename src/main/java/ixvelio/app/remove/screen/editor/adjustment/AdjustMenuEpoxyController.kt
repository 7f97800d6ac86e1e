/*
 * Builds one Epoxy model per adjust item, highlighting the selected item and showing a green dot
 * on any item whose value differs from its default. Setting items, selection or callbacks goes
 * through RebuildOnChangeDelegate, which requests a new model build each time. A click looks the
 * item up in the current list, selects it and passes it to the callback.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import util.AdjustItemFinder

class AdjustMenuEpoxyController(val context: Context) : EpoxyController() {
    var items: List<AdjustItem> by RebuildOnChangeDelegate(this, emptyList())
    var selectedItem: AdjustItem? by RebuildOnChangeDelegate(this, null)
    var callbacks: ((AdjustItem) -> Unit)? by RebuildOnChangeDelegate(this, null)
    override fun buildModels() {
        for (item: AdjustItem in items) {
            val title = context.getString(item.titleRes)
            add(
                AdjustItemEpoxyModel()
                    .id(item.id)
                    .icon(item.iconRes)
                    .title(title)
                    .greenDotVisible(item.value != item.defaultValue)
                    .itemSelected(selectedItem?.id == item.id)
                    .clickListener(View.OnClickListener { clickedView -> onItemClicked(item, clickedView) })
            )
        }
    }

    private fun onItemClicked(item: AdjustItem, view: View) {
        // Look the item up again in the current list, it may have been replaced since the models were built
        val item = AdjustItemFinder.find(item.id, items)
            ?: return
        // Setting this requests a model rebuild, so the highlight moves to the clicked item before
        // the callback runs.
        selectedItem = item
        callbacks?.invoke(item)
    }
}
