package history

/** One saved editor state on the undo/redo stacks. */
open class EditorState
