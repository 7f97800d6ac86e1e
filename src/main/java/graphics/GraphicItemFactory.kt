package graphics

import android.net.Uri
import com.bumptech.glide.e_2
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/** Turns a picked graphic (shape) into an image layer of the layer editor. */
object GraphicItemFactory {
    /**
     * The graphic layer [layerId] for [shape]: its full-size picture, titled like the shape,
     * centred and fitted inside a canvas of [aspectRatio] with the shape's own proportions (square
     * when its size is unknown); a Pro shape's layer needs Pro.
     */
    @JvmStatic
    fun fromShape(shape: ImageGraphicShape, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem {
        val ratio = if (shape.width > 0 && shape.height > 0) shape.width.toFloat() / shape.height else 1f
        val size = e_2.x(ratio, aspectRatio.width, aspectRatio.height)
        return EditorMenuImageItem(
            uri = Uri.parse(shape.lastPath),
            title = shape.title.orEmpty(),
            layerId = layerId,
            transformInfo = LayerTransformInfo(
                imageWidth = size.width,
                imageHeight = size.height,
                aspectWidth = aspectRatio.width,
                aspectHeight = aspectRatio.height,
            ),
            isGraphic = true,
            isRequiredPro = shape.requiredPro == true,
        )
    }
}
