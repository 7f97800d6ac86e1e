package mapper

import android.net.Uri
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/**
 * The new image layer [layerId] for this stock photo on a canvas of [aspectRatio]: the full-size
 * picture, centred and fitted inside the canvas with the photo's proportions, titled with the
 * photographer's name. Null when the photo has no full-size url.
 */
fun StockPhotoItem.toStockItem(aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? {
    val url = url?.takeIf { it.isNotBlank() } ?: return null
    return EditorMenuImageItem(
        uri = Uri.parse(url),
        title = user?.name.orEmpty(),
        layerId = layerId,
        transformInfo = fittedTransform(width, height, aspectRatio),
        hasRemoveBg = true,
    )
}

/**
 * The new graphic layer [layerId] for this shape on a canvas of [aspectRatio]: the picture the
 * canvas size needs ([ImageGraphicShape.getResizePath]), centred and fitted inside the canvas with
 * the shape's proportions, marked as a graphic that needs Pro when the shape does.
 */
fun ImageGraphicShape.toImageItem(aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem =
    EditorMenuImageItem(
        uri = Uri.parse(getResizePath(aspectRatio.width, aspectRatio.height)),
        title = title.orEmpty(),
        layerId = layerId,
        transformInfo = fittedTransform(width, height, aspectRatio),
        isGraphic = true,
        isRequiredPro = requiredPro == true,
    )

/**
 * A transform placing a [width] x [height] picture at the canvas centre, scaled to fit inside the
 * canvas; a picture of unknown size fills the canvas.
 */
private fun fittedTransform(width: Int, height: Int, aspectRatio: AspectRatio): LayerTransformInfo {
    val canvasWidth = aspectRatio.width
    val canvasHeight = aspectRatio.height
    val (imageWidth, imageHeight) = if (width > 0 && height > 0) {
        val scale = minOf(canvasWidth / width.toFloat(), canvasHeight / height.toFloat())
        Pair((width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1))
    } else {
        Pair(canvasWidth, canvasHeight)
    }
    return LayerTransformInfo(
        centerX = 0.5f,
        centerY = 0.5f,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        aspectWidth = canvasWidth,
        aspectHeight = canvasHeight,
    )
}
