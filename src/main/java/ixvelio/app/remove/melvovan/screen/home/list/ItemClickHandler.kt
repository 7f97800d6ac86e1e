/*
 * A two-argument callback that routes list clicks back to the fragment. For templates, it starts
 * the repository's task for the template id and then calls deleteTemplate. For categories, it
 * scrolls the fragment to the clicked category and its index.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import tasks.templateTask

// kind 0 handles template clicks, any other value handles category clicks
internal class ItemClickHandler(
    private val controller: TemplateListFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(data: Any?, itemId: Any?) {
        when (kind) {
            0 -> {
                // The casts assume a TemplateItem and an Int for kind 0, and a category and an Int
                // otherwise; any other types throw ClassCastException.
                val item = data as TemplateItem
                @Suppress("UNUSED_VARIABLE") val index = itemId as Int
                val id = item.template.id
                val repository = controller.repository
                repository.templateTask(id).start()
                controller.deleteTemplate(item.template)
            }
            else -> {
                val category = data as MelvoVanHomeTemplateCategory
                val categoryIndex = itemId as Int
                controller.scrollToCategory(category, categoryIndex)
            }
        }
    }
}
