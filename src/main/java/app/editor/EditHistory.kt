package app.editor

import java.util.Stack

/** The main editor's undo history: applied edits on [stack], undone ones on [redoStack]. */
class EditHistory {
    val stack = Stack<EditSnapshot>()
    val redoStack = Stack<EditSnapshot>()

    /** The applied edits under the name the screen's callbacks use. */
    val undoStack: Stack<EditSnapshot> get() = stack

    /** The applied edits, oldest first. */
    val entries: List<EditSnapshot> get() = stack
}
