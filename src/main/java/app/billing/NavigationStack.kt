package app.billing

import history.EditorPage
import java.util.Stack

/** Undo and redo history of the remove-object editor. */
class NavigationStack {
    val undoStack = Stack<EditorPage>()
    val redoStack = Stack<EditorPage>()

    fun canUndo(): Boolean = undoStack.isNotEmpty()

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    /** The redo stack under the name the toolbar callbacks read. */
    val redoEntries: Stack<EditorPage> get() = redoStack

    /** The undo stack under the name the erase and export steps read. */
    val stack: Stack<EditorPage> get() = undoStack

    /** Whether any edit is left to undo (the undo step's name). */
    fun hasEntries(): Boolean = undoStack.isNotEmpty()

    /** Whether any edit has been recorded. */
    fun hasItems(): Boolean = undoStack.isNotEmpty()
}
