package layereditor

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import java.util.Stack

/**
 * The layer editor's undo/redo history: [undoStack] holds the edits up to the one shown (its top is
 * [current]), [redoStack] the edits undone since the last new edit. The activity pushes and pops
 * the stacks itself, replaying each entry on the preview.
 */
class LayerUndoRedoStack {
    val undoStack = Stack<UndoRedoLayerState>()
    val redoStack = Stack<UndoRedoLayerState>()

    /** The newest applied edit, or null when there is nothing to undo. */
    fun current(): UndoRedoLayerState? = undoStack.lastOrNull()

    /** The applied edits, oldest first. */
    fun undoItems(): List<UndoRedoLayerState> = undoStack.toList()

    /** The edits making up the editor's current state, oldest first (the same as [undoItems]). */
    fun currentItems(): List<UndoRedoLayerState> = undoItems()
}
