package mapper

import graphics.GraphicItemFactory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/** This graphic as the image layer [layerId] on a canvas of [aspectRatio] (see [GraphicItemFactory.fromShape]). */
fun ImageGraphicShape.toImageItem(aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem =
    GraphicItemFactory.fromShape(this, aspectRatio, layerId)

/** This template concept as a new layer (text or image) on a canvas of [aspectRatio]; null when it has neither. */
fun ixvelio.app.remove.melvovan.data.template.Concept.toLayer(aspectRatio: AspectRatio): app.editor.listeners2.LayerMenuItem? =
    app.editor.factory.EditorMenuItemFactory.conceptItem(this, aspectRatio)
