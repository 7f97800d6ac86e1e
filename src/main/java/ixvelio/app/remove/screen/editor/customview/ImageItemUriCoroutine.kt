/*
 * Loads an image item's uri through the template asset loader under keyPath. It returns a copy of
 * the item pointing at the loaded uri, or null when the load gives none.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import loader.TemplateAssetLoader
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class ImageItemUriCoroutine(
    private val source: TemplateAssetLoader,
    private val item: EditorMenuImageItem,
    private val keyPath: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): EditorMenuImageItem? {
        return source.load(item.uri, keyPath)?.let { editedUri ->
            item.copy(uri = editedUri)
        }
    }
}
