package graphics

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import mapper.toImageItem
import mapper.toStockItem

/** Builds the image layer a picked graphic or stock photo becomes (see [toImageItem], [toStockItem]). */
object GraphicItemFactory {

    fun fromShape(shape: ImageGraphicShape, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem =
        shape.toImageItem(aspectRatio, layerId)

    /** Null when the photo has no full-size picture. */
    fun fromStockPhoto(photo: StockPhotoItem, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? =
        photo.toStockItem(aspectRatio, layerId)
}
