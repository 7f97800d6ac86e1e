package ixvelio.app.remove.screen.editor.customview

import app.editor.factory.EditorMenuItemFactory
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import templates.TemplateLoader
import utils.setRatio

/** [EditorCanvasView.showBackgroundItem] in the receiver form the template step calls. */
suspend fun EditorCanvasView.showBackgroundItem(templateLoader: TemplateLoader, template: Template) =
    EditorCanvasView.showBackgroundItem(this, templateLoader, template)

/**
 * Puts [template]'s concepts (its filled photo slots, pictures and texts) on the template preview
 * as layers, in concept order, in place of the layers of the template shown before; the preview
 * takes the template's aspect ratio in the canvas. [currentMenuItem] collects the layers shown.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun EditorCanvasView.loadTemplateLayers(template: Template, templateLoader: TemplateLoader, currentMenuItem: ArrayList<Any>) {
    val items = template.nonNullConcepts.mapNotNull { EditorMenuItemFactory.conceptItem(it, template.aspectRatio) }
    withContext(Dispatchers.Main) {
        binding.preview.setRatio(template.aspectRatio.width / template.aspectRatio.height.toFloat(), width, height, 0f)
        val container = binding.preview.layerContainerView
        // The container's first child is the background, which the background step sets.
        container.removeViews(1, container.childCount - 1)
        items.forEach { binding.preview.addLayer(it) }
        currentMenuItem.addAll(items)
    }
}
