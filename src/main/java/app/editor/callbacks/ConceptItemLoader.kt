/*
 * Prepares one concept menu item on IO, then hands it to the main thread to be placed at position
 * appear in the shared list.
 */
package app.editor.callbacks

import app.editor.listeners2.LayerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun CoroutineScope.ConceptItemLoader(
    appear: Int,
    item: LayerMenuItem,
    list: ArrayList<LayerMenuItem?>,
    activity: LayerEditorActivity,
) {
    // Only image items get their uri refreshed; if the upload yields nothing, null is still passed
    // on to the updater.
    val uriFinal = if (item is EditorMenuImageItem) withContext(Dispatchers.IO) { ImageItemUriRefresher(activity, item) } else item
    launch(Dispatchers.Main) {
        ConceptItemUpdater(appear, uriFinal, list, activity)
    }
}
