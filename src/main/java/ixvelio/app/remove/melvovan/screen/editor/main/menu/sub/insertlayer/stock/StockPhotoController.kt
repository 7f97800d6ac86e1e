package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.c0_2
import com.unity3d.ads.adplayer.a_2
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * The stock picker's photo results (a search or one collection's photos); a tap hands the photo
 * and its position to [callback].
 */
class StockPhotoController : BaseListEpoxyController<StockPhotoItem>() {

    override fun buildModels() {
        items.forEachIndexed { index, photo ->
            val model = StockPhotoItemViewModel()
            model.id("photo_" + photo.id)
            model.assignedAttributes.set(0)
            model.item = photo
            model.clickListener = c0_2(
                OnModelClickListener<StockPhotoItemViewModel, StockPhotoItemView> { _, _, _, _ ->
                    callback?.invoke(photo, index)
                }
            )
            model.spanSizeOverride(a_2(this, 29))
            add(model)
        }
    }

    companion object {
        /** Each photo takes an equal share of the row: totalSpanCount / the controller's span count. */
        @JvmStatic
        fun spanSize(controller: StockPhotoController, totalSpanCount: Int, position: Int, itemCount: Int): Int =
            totalSpanCount / controller.spanCount
    }
}
