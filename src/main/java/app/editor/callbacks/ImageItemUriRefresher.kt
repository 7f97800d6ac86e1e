/*
 * Points an image menu item at the uri that uploadIfNeeded returns, or gives null when that call
 * returns none.
 */
package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun ImageItemUriRefresher(
    activity: LayerEditorActivity,
    item: EditorMenuImageItem,
): EditorMenuImageItem? {
    val newUri = activity.viewModel2.uploadIfNeeded(item.uri) ?: return null
    return item.copy(uri = newUri)
}
