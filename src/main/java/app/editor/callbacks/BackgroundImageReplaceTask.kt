/*
 * A suspend function object that, when run in a coroutine scope, asks the layer editor to replace
 * its background with the given item. Neither the scope nor the continuation argument is used.
 */
package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Replaces the template background with [backgroundItem], as a launched job (see [replaceBackgroundImage]). */
class BackgroundImageReplacer(
    private val activity: LayerEditorActivity,
    private val backgroundItem: EditorMenuBackgroundItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.replaceBackgroundImage(backgroundItem)
    }
}
