package ixvelio.app.remove.melvovan.screen.home.list

import functions.BrushSizeCallback
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/**
 * Taps in the template list screen's lists: kind 0 a template (item, position), which is picked;
 * kind 1 a category (category, position), which scrolls the templates to it.
 */
class TemplateListCallback(private val fragment: TemplateListFragment, private val kind: Int) : BrushSizeCallback {
    override fun invoke(item: Any?, position: Any?): Any? {
        when (kind) {
            0 -> fragment.onTemplateSelected((item as TemplateItem).template)
            else -> fragment.scrollToCategory(item as MelvoVanHomeTemplateCategory, position as Int)
        }
        return Unit
    }
}
