/*
 * Suspends while the canvas shows the template's background item through the loader.
 */
package ixvelio.app.remove.screen.editor.customview

import ixvelio.app.remove.melvovan.data.template.Template
import templates.TemplateLoader

suspend fun processTemplate(
  templateLoader: TemplateLoader,
  canvasView: EditorCanvasView,
  templateId: Template
) {
  canvasView.showBackgroundItem(templateLoader, templateId)
}
