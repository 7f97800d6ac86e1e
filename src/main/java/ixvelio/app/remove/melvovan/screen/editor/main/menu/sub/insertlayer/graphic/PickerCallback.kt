package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import functions.BrushSizeCallback
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/**
 * Taps in a graphic picker, given (item, position). [kind] 0 is the category strip: the category
 * becomes selected and the item grid scrolls to its first item. Kind 1 is the item grid: the
 * picker takes the item.
 */
class PickerCallback(private val fragment: BaseGraphicPickerFragment<*, *>, private val kind: Int) : BrushSizeCallback {
    override fun invoke(item: Any?, position: Any?): Any? {
        if (kind == 0) {
            val category = item as ImageGraphicCategory
            fragment.categoryController.setSelectedItem(category)
            val first = fragment.itemController.items.indexOfFirst { (it as ImageGraphicShape).category == category.id }
            if (first >= 0) {
                fragment.itemRecycler.scrollToPosition(first)
            }
        } else {
            fragment.onItemSelected(item as ImageGraphicShape)
        }
        return Unit
    }
}
