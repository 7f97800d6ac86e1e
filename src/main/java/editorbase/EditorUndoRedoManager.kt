package editorbase

import java.util.Stack

/**
 * Undo/redo history of an editor screen: [undoStack] holds the states up to the one shown (its top
 * is [current]), [redoStack] the states undone since the last new edit.
 */
class EditorUndoRedoManager<T : Any> {
    val undoStack = Stack<T>()
    val redoStack = Stack<T>()

    /** Records a new state; any redo history is dropped. */
    fun push(state: T) {
        undoStack.push(state)
        redoStack.clear()
    }

    /** The state shown now, or null before the first recorded edit. */
    fun current(): T? = undoStack.lastOrNull()

    /** The newest recorded state; throws EmptyStackException when nothing was recorded. */
    fun latest(): T = undoStack.peek()

    /** Moves the shown state onto the redo stack; answers the state shown afterwards. */
    fun undo(): T? {
        if (undoStack.isNotEmpty()) redoStack.push(undoStack.pop())
        return current()
    }

    /** Moves the last undone state back; answers it, or null when there is nothing to redo. */
    fun redo(): T? {
        if (redoStack.isEmpty()) return null
        return redoStack.pop().also { undoStack.push(it) }
    }

    fun canUndo(): Boolean = undoStack.isNotEmpty()

    fun canRedo(): Boolean = redoStack.isNotEmpty()
}
