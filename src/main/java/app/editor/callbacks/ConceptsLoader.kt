/*
 * Turns each concept into a menu item and loads each item in its own IO coroutine; these are
 * children of the receiver scope, so a caller can join on them.
 */
package app.editor.callbacks

import app.editor.factory.EditorMenuItemFactory
import app.editor.listeners2.LayerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun CoroutineScope.ConceptsLoader(
    concepts: List<Concept>,
    activity: LayerEditorActivity,
    list: ArrayList<LayerMenuItem?>,
) {
    concepts.forEachIndexed { i, concept ->
        val item = EditorMenuItemFactory.conceptItem(concept, activity.aspectRatio)
        // A concept the factory cannot turn into an item is skipped, but the later concepts still
        // carry their own index i.
        item?.let { layerItem ->
            launch(Dispatchers.IO) {
                ConceptItemLoader(i, layerItem, list, activity)
            }
        }
    }
}
