package cutout

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import kotlinx.coroutines.CoroutineScope
import java.util.Stack
import kotlin.coroutines.Continuation

/**
 * Each time the cut-out editor starts, the mask brush view gets back the brush history the view
 * model keeps (empty stacks when it has none), and the undo and redo buttons follow it.
 */
class EditorRestoreBlock(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        activity.binding.removeView.setStacks(viewModel.undoStack ?: Stack<Any?>(), viewModel.redoStack ?: Stack<Any?>())
        activity.updateUndoRedoButtons()
    }
}
