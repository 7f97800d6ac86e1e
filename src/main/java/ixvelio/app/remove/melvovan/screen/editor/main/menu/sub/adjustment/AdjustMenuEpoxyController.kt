/*
 * Turns each adjust item into one menu row keyed by the item's id, and highlights the row equal to
 * selectedItem. All three properties rebuild the models whenever they are assigned, so a row click
 * redraws the highlight and then notifies callbacks.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import presets.AdjustPresets

class AdjustMenuEpoxyController(val context: Context) : EpoxyController() {

    /**
     * Starts from the preset defaults, and only this class may replace the list.
     */
    var items: List<AdjustItem> by RebuildOnChangeProperty(AdjustPresets.defaultItems(), this)
        private set
    var selectedItem: AdjustItem? by RebuildOnChangeProperty<AdjustItem?>(null, this)
    var callbacks: ((AdjustItem) -> Unit)? by RebuildOnChangeProperty<((AdjustItem) -> Unit)?>(null, this)

    override fun buildModels() {
        items.forEachIndexed { _, item ->
            val model = MenuItemViewModel_()
                .id(item.id)
                .icon(item.iconRes)
                .title(context.getString(item.titleRes))
                .itemSelected(selectedItem == item)
                .clickListener(View.OnClickListener { _ ->
                    selectedItem = item
                    callbacks?.invoke(item)
                })
            add(model)
        }
    }
}
