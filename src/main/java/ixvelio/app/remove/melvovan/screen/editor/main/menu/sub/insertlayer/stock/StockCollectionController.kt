package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.c0_2
import com.unity3d.ads.adplayer.a_2
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollection
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * The stock picker's curated collections, each shown by its cover photo; a tap hands the
 * collection and its position to [callback]. Collections without a cover are left out.
 */
class StockCollectionController : BaseListEpoxyController<StockCollection>() {

    override fun buildModels() {
        items.forEachIndexed { index, collection ->
            val cover = collection.coverPhoto ?: return@forEachIndexed
            val model = StockPhotoItemViewModel()
            model.id("collection_" + collection.id)
            model.assignedAttributes.set(0)
            model.item = cover
            model.clickListener = c0_2(
                OnModelClickListener<StockPhotoItemViewModel, StockPhotoItemView> { _, _, _, _ ->
                    callback?.invoke(collection, index)
                }
            )
            model.spanSizeOverride(a_2(this, 28))
            add(model)
        }
    }

    companion object {
        /** Each cover takes an equal share of the row: totalSpanCount / the controller's span count. */
        @JvmStatic
        fun spanSize(controller: StockCollectionController, totalSpanCount: Int, position: Int, itemCount: Int): Int =
            totalSpanCount / controller.spanCount
    }
}
