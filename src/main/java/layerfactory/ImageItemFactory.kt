package layerfactory

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import java.io.File

/**
 * The image layer [layerId] for [concept] on a canvas of [aspectRatio]: its picture (the local file
 * when the concept has a path, else its uri), placed at the concept's centre and turned by its
 * rotation, sized by the image's width and height in canvas units (falling back to the position's
 * share of the canvas), mirrored by its flip effects. Null when the concept has no picture.
 */
fun createImageItem(concept: Concept, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? {
    val image = concept.image ?: return null
    val uri = image.path?.let { Uri.fromFile(File(it)) } ?: image.uri?.let(Uri::parse) ?: return null
    val position = concept.position
    val width = image.width ?: position.width?.let { (it * aspectRatio.width).toInt() } ?: aspectRatio.width
    val height = image.height ?: position.height?.let { (it * aspectRatio.height).toInt() } ?: aspectRatio.height
    val transform = LayerTransformInfo(
        centerX = position.center.x,
        centerY = position.center.y,
        imageWidth = width,
        imageHeight = height,
        aspectWidth = aspectRatio.width,
        aspectHeight = aspectRatio.height,
        rotation = position.rotation ?: 0f,
        scaleX = if (concept.isFlipHorizontal) -1f else 1f,
        scaleY = if (concept.isFlipVertical) -1f else 1f,
        isMasking = concept.isMasking == true,
    )
    return EditorMenuImageItem(
        uri = uri,
        title = concept.label.orEmpty(),
        layerId = layerId,
        transformInfo = transform,
        isLocked = concept.isLocked == true,
        isShow = concept.isShow != false,
        wasReplaced = concept.wasReplaced == true,
        isReplaceable = concept.isReplaceable == true,
        hasRemoveBg = concept.isNotRemoveBg != true,
        isAutoLightOn = concept.isAutoLightOn == true,
        autoLightUri = concept.autoLightImage?.let(Uri::parse),
        isGraphic = concept.isGraphic,
        color = concept.color,
    )
}
