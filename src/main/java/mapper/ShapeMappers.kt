package mapper

import ixvelio.app.remove.melvovan.data.template.AspectRatio

/** This template concept as a new layer (text or image) on a canvas of [aspectRatio]; null when it has neither. */
fun ixvelio.app.remove.melvovan.data.template.Concept.toLayer(aspectRatio: AspectRatio): app.editor.listeners2.LayerMenuItem? =
    app.editor.factory.EditorMenuItemFactory.conceptItem(this, aspectRatio)
