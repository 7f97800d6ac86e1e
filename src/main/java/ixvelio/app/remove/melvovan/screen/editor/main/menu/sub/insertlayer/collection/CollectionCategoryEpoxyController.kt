/*
 * Builds one selectable row per category in the inherited item list and, when a row that is not
 * already selected is tapped, reports it to the callback and records it as selected.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import categorymodels.CollectionCategoryModel_
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {

    override fun buildModels() {
        // Each row's id is the category id, a null title shows as empty text, and only the row
        // equal to selectedItem is marked selected; the loop index is passed along so the callback
        // learns the row's position.
        items.forEachIndexed { index, collection ->
            add(
                CollectionCategoryModel_()
                    .id(collection.id)
                    .category(collection.title ?: "")
                    .thumbnailPath(collection.thumbnailPath)
                    .isSelected(selectedItem == collection)
                    .onItemClicked { _, _, _, _ ->
                        handleClickListener(collection, index)
                    }
            )
        }
    }

    private fun handleClickListener(item: ImageGraphicCategory, position: Int) {
        // Tapping the row that is already selected does nothing; otherwise the callback (if set)
        // runs while selectedItem still holds the previous selection.
        if (selectedItem == item) return
        callback?.invoke(item, position)
        selectedItem = item
    }
}
