/*
 * Builds one CategoryItemView model per category and flags the one equal to selectedItem. A click
 * hands the category and its index to the inherited callback, then records it as selected.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class TemplateCategoryController : BaseListEpoxyController<MelvoVanHomeTemplateCategory>() {

    override fun buildModels() {
        items.forEachIndexed { index, category ->
            categoryItemView {
                id(category.toString())
                title(category.getTitleName())
                itemSelected(selectedItem == category)
                clickListener { _, _, _, _ ->
                    handleClickListener(category, index)
                }
            }
        }
    }

    private fun handleClickListener(
        category: MelvoVanHomeTemplateCategory,
        index: Int,
    ) {
        // Clicking the already selected category does nothing, so the callback fires only when the
        // selection changes.
        if (selectedItem == category) return
        callback?.invoke(category, index)
        selectedItem = category
    }
}
