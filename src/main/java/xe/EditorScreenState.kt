package xe

import android.view.View
import app.editor.navigation.LambdaDispatcher
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity

/**
 * Button actions of the edit mask screen: kind 0 confirms (the mask goes back to the caller), 1
 * closes the screen without a result, 2 undoes and 3 redoes the last brush stroke.
 */
class EditorScreenState(private val activity: EditMaskActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val editorView = activity.binding.editorView
        when (kind) {
            // The saved mask is stored as a temporary PNG and handed back (LambdaDispatcher 23).
            0 -> editorView.saveResult(LambdaDispatcher(activity, 23))
            1 -> activity.finish()
            2 -> {
                editorView.undo()
                activity.updateUndoRedoEnabled()
            }
            else -> {
                editorView.redo()
                activity.updateUndoRedoEnabled()
            }
        }
    }
}
