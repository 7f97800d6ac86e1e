/*
 * Starts background processing and filter collection as two concurrent children of the receiver
 * scope. It returns only after both have finished.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ixvelio.app.remove.melvovan.data.template.Template
import templates.TemplateLoader

suspend fun CoroutineScope.templateFilterLoad(
  canvasView: EditorCanvasView,
  templateLoader: TemplateLoader,
  templateId: Template
) {
  // Process the template
  val templateLoadJob = async {
    processTemplate(templateLoader, canvasView, templateId)
  }
  
  // Collect filters
  val collectTemplateFiltersJob = async {
    collectFiltersLaunch(canvasView, templateLoader, templateId)
  }
  
  // Wait for both jobs to complete
  templateLoadJob.await()
  collectTemplateFiltersJob.await()
}
