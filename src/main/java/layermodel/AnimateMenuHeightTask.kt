package layermodel

import app.editor.listeners2.menuLayoutDelayedUpdate
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the editor's menu to [targetHeight] after a short pause (see menuLayoutDelayedUpdate). The
 * Continuation parameter is the slot of the compiled suspend lambda and is always null.
 */
class AnimateMenuHeightTask(
    private val menuLayout: EditorMenuLayout,
    private val targetHeight: Int,
    private val collapsed: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        menuLayoutDelayedUpdate(menuLayout, targetHeight, collapsed)
    }
}
