/*
 * Turns TemplateItem entries into Epoxy models. Items in the "template_white" section use the
 * white-template model, and all others use the list model. Clicks from either model pass the item
 * and its index to the inherited callback. Only the list model receives loadMoreCallback, so a
 * final item from the white section carries no load-more hook.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.LoadMoreCallbackDelegate

class TemplateController : BaseListEpoxyController<TemplateItem>() {

    var loadMoreCallback: (() -> Unit)? by LoadMoreCallbackDelegate(this)

    override fun buildModels() {
        // With five items, index 4 gets loadMoreCallback and indices 0 to 3 get null.
        items.forEachIndexed { index, item ->
            // Only the last item triggers loading of the next page
            val callback = if (index == items.size - 1) loadMoreCallback else null

            when (item.categorySection) {
                "template_white" -> {
                    templateWhiteItemModel {
                        id(item.toString())
                        item(item.template)
                        clickListener { _ ->
                            handleClickListener(item, index)
                        }
                        // Each model occupies exactly one span, whatever the grid's total span
                        // count.
                        spanSizeOverride { _, _, _ ->
                            1
                        }
                    }
                }

                else -> {
                    templateListItemModel {
                        id(item.toString())
                        item(item.template)
                        gridCol("")
                        loadMore(callback)
                        clickListener { _ ->
                            handleClickListener(item, index)
                        }
                        spanSizeOverride { _, _, _ ->
                            1
                        }
                    }
                }
            }
        }
    }

    private fun handleClickListener(
        item: TemplateItem,
        index: Int,
    ) {
        callback?.invoke(item, index)
    }
}
