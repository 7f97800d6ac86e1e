package ixvelio.app.remove.screen.editor.customview

import functions.BrushSizeCallback
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

/** Item taps of the template controller, (item, position), handed on with the item only. */
class ModelCallbacks(private val onItemClick: (TemplateItem) -> Unit) : BrushSizeCallback {
    override fun invoke(item: Any?, position: Any?): Any? {
        onItemClick(item as TemplateItem)
        return Unit
    }
}
