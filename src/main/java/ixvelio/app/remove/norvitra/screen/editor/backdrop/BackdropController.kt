/*
 * Builds one selectable button per LorvaRa item for an Epoxy list and marks the item equal to
 * selectedItem. Clicks and auto-selections are reported through the inherited callback with the
 * item's index.
 */
package ixvelio.app.remove.norvitra.screen.editor.backdrop

import backdropitem.BackgroundButtonViewModel_
import ixvelio.app.remove.norvitra.data.LorvaRa
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class BackdropController : BaseListEpoxyController<LorvaRa>() {

    private fun onItemSelected(item: LorvaRa, position: Int) {
        selectedItem = item
        callback?.invoke(item, position)
    }

    override fun buildModels() {
        // Model ids come from toString, so distinct items need distinct string forms.
        items.forEachIndexed { position, item ->
            add(
                BackgroundButtonViewModel_()
                    .id(item.toString())
                    .item(item)
                    .selected(selectedItem == item)
                    .onClick { _ ->
                        onItemSelected(item, position)
                    }
            )
        }
    }

    fun setDataAndAutoSelect(items: List<LorvaRa>) {
        this.items = items
        // An empty list returns here, keeping the old selection and firing no callback; otherwise
        // item 0 is selected and reported with position 0.
        val item = items.firstOrNull() ?: return
        selectedItem = item
        callback?.invoke(item, 0)
    }
}
