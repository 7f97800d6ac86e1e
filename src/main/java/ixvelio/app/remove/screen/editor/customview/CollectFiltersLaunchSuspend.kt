/*
 * Runs template filter collection on the IO dispatcher with a fresh list, returning once the layer
 * load it starts has completed.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import templates.TemplateLoader

suspend fun CoroutineScope.collectFiltersLaunch(
  canvasView: EditorCanvasView,
  templateLoader: TemplateLoader,
  templateId: Template
) {
  // The list is new on each call and is not returned.
  val currentMenuItem = arrayListOf<Any>()
  withContext(Dispatchers.IO) {
    collectTemplateFilters(templateId, canvasView, templateLoader, currentMenuItem)
  }
}
