/*
 * Waits a remotely configured time, loads every concept item into a fresh list and, once all of
 * them are done, marks the editor ready on the main thread.
 */
package app.editor.callbacks

import app.billing.RemoteConfig
import app.editor.listeners2.LayerMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun CoroutineScope.EditorStartupLoader(
    concepts: List<Concept>,
    activity: LayerEditorActivity,
) {
    // The configured value is read as milliseconds, the unit that delay takes.
    val delay = RemoteConfig.getConfig().editorInitialLoadingTime.toLong()
    delay(delay)

    // Wait until every concept item has been created before reporting the editor as ready
    val initialList = arrayListOf<LayerMenuItem?>()
    // ConceptsLoader launches its workers inside this child, so join also waits for them and for
    // their main-thread updates.
    launch {
        ConceptsLoader(concepts, activity, initialList)
    }.join()

    withContext(Dispatchers.Main) {
        EditorReadyUpdater(activity)
    }
}
