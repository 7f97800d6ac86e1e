/*
 * Returns early when the index is outside the template list, no category id equals the template's
 * category, or the match is already selected. Otherwise it marks the category selected.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Selects the category of the template at the given position and scrolls the category list to it
internal class SelectCategoryCoroutine(
    private val controller: TemplateListFragment,
    private val itemIndex: Int,
) {

    suspend operator fun invoke() {
        val fragment = controller
        val item = fragment.templateController.items.getOrNull(itemIndex) ?: return
        val categories = fragment.categoryController.items
        val categoryIndex = categories.indexOfFirst { it.id == item.category }.takeIf { it >= 0 } ?: return
        val category = categories[categoryIndex]
        if (fragment.categoryController.selectedItem == category) return
        fragment.categoryController.selectedItem = category
        // The scroll touches the RecyclerView, so it is moved to the main dispatcher; the
        // selection change runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            ScrollToPositionCoroutine(fragment, categoryIndex).invoke()
        }
    }
}
