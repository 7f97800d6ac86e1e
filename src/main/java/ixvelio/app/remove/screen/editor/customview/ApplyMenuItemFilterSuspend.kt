/*
 * Turns a menu item into the form the canvas layer update needs, then hands the canvas both that
 * form and the original item.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import templates.TemplateLoader

// Resolves image items off the main thread, then updates the canvas layer on the main thread.
suspend fun CoroutineScope.applyMenuItemFilter(
  item: LayerMenuItem,
  canvasView: EditorCanvasView,
  templateLoader: TemplateLoader,
  templateId: Template,
  currentMenuItem: ArrayList<Any>,
  filtersSize: Int
) {
  // The resolved item is ready before anything is launched, so the update below never sees an
  // unresolved image item.
  val localItem: LayerMenuItem =
    if (item is EditorMenuImageItem) {
      val id = templateId.id
      withContext(Dispatchers.IO) {
        item.imageItemUri(templateLoader, item, id)
      }
    } else {
      item
    }
  // The update is launched on Main in the receiver scope and not awaited, so this function can
  // return before the layer changes.
  launch(kotlinx.coroutines.Dispatchers.Main) {
    canvasView.filterLayerUpdate(localItem, currentMenuItem, itemIndex = filtersSize, item)
  }
}
