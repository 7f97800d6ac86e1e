package ixvelio.app.remove.screen.blurbg

import ixvelio.app.remove.melvovan.screen.home.list.HomeListViewModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/**
 * Load-more callbacks of paged lists, picked by [kind]; kind 5 is the template list reaching its
 * last template, which loads the next page of categories.
 */
class LoadMoreCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> ((target as TemplateListFragment).createController() as HomeListViewModel)
                .loadTemplates(HomeListViewModel.DEFAULT_REQUEST)
            else -> error("Unknown load-more kind $kind")
        }
    }
}
