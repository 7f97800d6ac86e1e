/*
 * Loads the template's layers into the canvas in a child coroutine of the receiver scope, and join
 * makes the caller wait for the load to finish.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.template.Template
import templates.TemplateLoader

suspend fun CoroutineScope.collectTemplateFilters(
  templateId: Template,
  canvasView: EditorCanvasView,
  templateLoader: TemplateLoader,
  currentMenuItem: ArrayList<Any>
) {
  launch {
    canvasView.loadTemplateLayers(
      templateId,
      templateLoader,
      currentMenuItem
    )
  }.join()
}
