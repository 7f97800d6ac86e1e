package templates

import com.bumptech.glide.e_2
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * The cut-out object of a background removal as a template concept on a canvas of [aspectRatio]:
 * the original picture is fitted into the canvas and the object keeps its place and size within
 * it. The concept's image is the cut-out, with the original picture as its origin.
 */
fun RemovedImageData.toConcept(aspectRatio: AspectRatio): Concept {
    val originWidth = originBox.width().coerceAtLeast(1)
    val originHeight = originBox.height().coerceAtLeast(1)
    val fitted = e_2.x(originWidth.toFloat() / originHeight, aspectRatio.width, aspectRatio.height)
    val scale = fitted.width.toFloat() / originWidth
    val left = (aspectRatio.width - fitted.width) / 2f
    val top = (aspectRatio.height - fitted.height) / 2f
    val objectWidth = (objectBox.width() * scale).toInt().coerceAtLeast(1)
    val objectHeight = (objectBox.height() * scale).toInt().coerceAtLeast(1)
    val centerX = (left + (objectBox.exactCenterX() - originBox.left) * scale) / aspectRatio.width
    val centerY = (top + (objectBox.exactCenterY() - originBox.top) * scale) / aspectRatio.height
    return Concept(
        id = null,
        image = Image(
            uri = objecturi.toString(),
            path = objecturi.path,
            width = objectWidth,
            height = objectHeight,
            originPath = originUri.path,
        ),
        label = label,
        position = Position(
            center = Position.Center(centerX, centerY),
            width = objectWidth.toFloat() / aspectRatio.width,
            height = objectHeight.toFloat() / aspectRatio.height,
        ),
    )
}
