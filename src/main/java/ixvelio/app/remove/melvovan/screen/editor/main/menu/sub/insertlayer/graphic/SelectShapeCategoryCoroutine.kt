/*
 * Takes an item position and finds that shape's category in the category list. If the category is
 * not already selected, it selects it and smooth-scrolls the category recycler to it. An
 * out-of-range index or an unmatched category id returns with no change.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

internal class SelectShapeCategoryCoroutine(
    private val index: Int,
    private val fragment: BaseGraphicPickerFragment<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (index < 0 || index >= fragment.itemController.items.size) return
        val item = fragment.itemController.items[index] as ImageGraphicShape
        val categoryIndex = fragment.categoryController.items.indexOfFirst {
            (it as ImageGraphicCategory).id == item.category
        }.takeIf { it >= 0 } ?: return
        val category = fragment.categoryController.items[categoryIndex] as ImageGraphicCategory
        if (fragment.categoryController.selectedItem != category) {
            fragment.categoryController.selectedItem = category
            fragment.categoryRecycler.smoothScrollToPosition(categoryIndex)
        }
    }
}
