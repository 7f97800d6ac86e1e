package ixvelio.app.remove.melvovan.screen.home.view

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.screen.aiart.StyleThumbnailModel

/** The home screen's cut-out list (DependencyProvider index 28): a thumbnail per cut-out; a tap hands it to [onItemClick]. */
class HomeCutoutEpoxyController : EpoxyController() {
    var onItemClick: ((MelvoVanRemoveBackgroundItem) -> Unit)? = null
    private var items: List<MelvoVanRemoveBackgroundItem> = emptyList()

    fun setItems(items: List<MelvoVanRemoveBackgroundItem>) {
        this.items = items
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            StyleThumbnailModel(item.editingUri.toString(), item.editingUri.toString()) { onItemClick?.invoke(item) }.addTo(this)
        }
    }
}
