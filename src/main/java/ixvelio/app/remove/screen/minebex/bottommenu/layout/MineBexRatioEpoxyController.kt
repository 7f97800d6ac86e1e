/*
 * Builds one ratio model per item, keyed by the item's name and marked selected when it equals
 * selectedItem; each property assignment schedules a rebuild through RatioEpoxyProperty. A tap
 * writes the ratio into the view model's uiState and reports it, without touching selectedItem
 * itself.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlinx.coroutines.flow.update
import minebex.MineBexMenuListener

class MineBexRatioEpoxyController : EpoxyController() {
    var items: List<MineBexRatioItem> by RatioEpoxyProperty(this, emptyList())

    var selectedItem: MineBexRatioItem? by RatioEpoxyProperty(this, null)
    var callback: Callback? by RatioEpoxyProperty(this, null)

    override fun buildModels() {
        items.forEach { item ->
            add(
                RatioItemModel_()
                    .id(item.name)
                    .ratioItem(item)
                    .itemSelected(selectedItem == item)
                    .clickListener(View.OnClickListener { onRatioItemClicked(item) })
            )
        }
    }

    private fun onRatioItemClicked(item: MineBexRatioItem) {
        // A null at any step drops the tap; a callback or listener of another type makes the cast
        // throw.
        val menuListener = (callback as RatioCallbacks?)?.menuView?.callbacks ?: return
        val viewModel = (menuListener as MineBexMenuListener).activity.viewModel
        // Store the chosen ratio in the collage state, then report it with the item name
        viewModel.uiState.update { it.copy(selectedRatio = item) }
        // Runs only after the update, so uiState already holds the new ratio when this is called.
        viewModel.onRatioChanged()
        com.bumptech.glide.c_2.j(NAME to item.name)
    }

    companion object {
        private const val NAME = "item_name"
    }
}
