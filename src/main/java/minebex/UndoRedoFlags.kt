package minebex

/** Whether the collage editor's undo and redo buttons are enabled. */
data class UndoRedoFlags(val canUndo: Boolean = false, val canRedo: Boolean = false)
