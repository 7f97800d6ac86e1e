package ixvelio.app.remove.melvovan.screen.home.list

import com.airbnb.epoxy.EpoxyRecyclerView

internal class ScrollToPositionCoroutine(
    private val controller: TemplateListFragment,
    private val position: Int,
) {

    suspend operator fun invoke() {
        val recyclerView = controller.binding.categoryList as EpoxyRecyclerView
        // Only jumps the category list to the position, with no animated scrolling.
        recyclerView.scrollToPosition(position)
    }
}
