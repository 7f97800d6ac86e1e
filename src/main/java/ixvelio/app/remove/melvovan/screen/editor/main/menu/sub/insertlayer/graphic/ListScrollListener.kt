package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/**
 * Scroll listeners of the template and graphic lists, picked by [kind]. Kind 0 is the graphic
 * pickers' item grid (see below). Kind 1 is the template list screen:
 * when the user scrolls the templates, the category of the first visible template becomes the
 * selected category and the category strip follows it. Programmatic scrolls (scrollReady false)
 * select nothing.
 */
class ListScrollListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // The graphic pickers: the category of the first visible item becomes selected.
                val fragment = target as BaseGraphicPickerFragment<*, *>
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val first = layoutManager.findFirstVisibleItemPosition()
                fragment.pickerState?.cancel(null)
                fragment.pickerState = fragment.lifecycleScope.launch { SelectShapeCategoryCoroutine(first, fragment).invoke(this) }
            }
            1 -> {
                val fragment = target as TemplateListFragment
                if (!fragment.scrollReady) return
                val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
                val first = layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: return
                val item = fragment.templateController.items.getOrNull(first) ?: return
                val categories = fragment.categoryController.items
                val index = categories.indexOfFirst { it.id == item.category }
                if (index < 0 || fragment.categoryController.selectedItem == categories[index]) return
                fragment.categoryController.setSelectedItem(categories[index])
                (fragment.binding.categoryList as EpoxyRecyclerView).smoothScrollToPosition(index)
            }
            else -> error("Unknown scroll listener kind $kind")
        }
    }
}
