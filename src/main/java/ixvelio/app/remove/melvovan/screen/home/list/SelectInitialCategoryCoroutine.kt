/*
 * Picks the category the template screen opens on and scrolls both lists to it. After a 20 ms wait
 * it scrolls to a saved non-first category and selects it; for the first category it only selects.
 * A second later it sets scrollReady, which scrollToCategory had cleared.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

class SelectInitialCategoryCoroutine(
    private val initialCategoryId: String,
    private val fragment: TemplateListFragment,
    private val categories: List<MelvoVanHomeTemplateCategory>,
) {
    suspend fun run() {
        delay(20)
        // The first category is selected by default, so only another one needs scrolling to
        val initialId = if (initialCategoryId == categories.firstOrNull()?.id) {
            null
        } else {
            initialCategoryId
        }
        if (initialId != null) {
            // If the id matches no category, nothing is selected or scrolled.
            categories.firstOrNull { it.id == initialId }?.let { category ->
                val index = categories.indexOfFirst { it.id == initialId }
                fragment.scrollToCategory(category, index)
                fragment.categoryController.setSelectedItem(category)
                (fragment.binding.categoryList as EpoxyRecyclerView).scrollToPosition(index)
            }
        } else {
            fragment.categoryController.setSelectedItem(categories.firstOrNull())
        }
        delay(1000)
        fragment.scrollReady = true
    }
}
