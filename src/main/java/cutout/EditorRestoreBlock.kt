package cutout

import android.app.Activity
import android.content.Intent
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.util.Stack
import kotlin.coroutines.Continuation

/**
 * Each time the cut-out editor starts, the mask brush view gets back the brush history the view
 * model keeps (empty stacks when it has none), and the undo and redo buttons follow it. Then it
 * waits for done's export: the picture and the saved mask (the view model's mask state) go back
 * to the screen that opened the editor as its result ("bitmapPath", "maskPath").
 */
class EditorRestoreBlock(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        activity.binding.removeView.setStacks(viewModel.undoStack ?: Stack<Any?>(), viewModel.redoStack ?: Stack<Any?>())
        activity.updateUndoRedoButtons()
        val (picture, mask) = viewModel.maskState.filterNotNull().first() as Pair<*, *>
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("bitmapPath", picture as String?).putExtra("maskPath", mask as String?))
        activity.finish()
    }
}
