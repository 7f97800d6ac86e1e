package app.editor.factory

import android.net.Uri
import android.view.View
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.toTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import java.io.File
import layerfactory.createImageItem

/** Builds the layer editor's layer items from a template's concepts and background. */
object EditorMenuItemFactory {

    /**
     * The layer for [concept] on a canvas of [aspectRatio], with a new view id: a text layer for a
     * text concept, otherwise an image layer; null when the concept has neither text nor picture.
     */
    @JvmStatic
    fun conceptItem(concept: Concept, aspectRatio: AspectRatio): LayerMenuItem? {
        val layerId = View.generateViewId()
        val text = concept.text ?: return createImageItem(concept, aspectRatio, layerId)
        val position = concept.position
        val transform = LayerTransformInfo(
            centerX = position.center.x,
            centerY = position.center.y,
            imageWidth = position.width?.let { (it * aspectRatio.width).toInt() } ?: -1,
            imageHeight = position.height?.let { (it * aspectRatio.height).toInt() } ?: -1,
            aspectWidth = aspectRatio.width,
            aspectHeight = aspectRatio.height,
            rotation = position.rotation ?: 0f,
            scaleX = if (concept.isFlipHorizontal) -1f else 1f,
            scaleY = if (concept.isFlipVertical) -1f else 1f,
        )
        return EditorMenuTextItem(
            textItem = text.toTextItem(),
            layerId = layerId,
            transformInfo = transform,
            isLocked = concept.isLocked == true,
            isShow = concept.isShow != false,
        )
    }

    /**
     * The background layer [layerId] titled [title]: the background's colour and picture (its local
     * file when it has a path, else its uri), filling a canvas of [aspectRatio].
     */
    @JvmStatic
    fun backgroundItem(
        background: Background,
        aspectRatio: AspectRatio,
        layerId: Int,
        title: String,
    ): EditorMenuBackgroundItem = EditorMenuBackgroundItem(
        color = background.color,
        uri = background.image?.let(::imageUri),
        title = title,
        layerId = layerId,
        transformInfo = LayerTransformInfo(
            imageWidth = aspectRatio.width,
            imageHeight = aspectRatio.height,
            aspectWidth = aspectRatio.width,
            aspectHeight = aspectRatio.height,
        ),
    )

    private fun imageUri(image: Image): Uri? =
        image.path?.let { Uri.fromFile(File(it)) } ?: image.uri?.let(Uri::parse)
}
