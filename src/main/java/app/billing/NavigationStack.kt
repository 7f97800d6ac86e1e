package app.billing

import history.EditorPage
import java.util.Stack

/** Undo and redo history of the remove-object editor. */
class NavigationStack {
    val undoStack = Stack<EditorPage>()
    val redoStack = Stack<EditorPage>()

    fun canUndo(): Boolean = undoStack.isNotEmpty()

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    /** Whether any edit has been recorded. */
    fun hasItems(): Boolean = undoStack.isNotEmpty()
}
