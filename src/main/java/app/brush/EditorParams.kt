package app.brush

import android.graphics.Rect
import history.EditorState
import java.util.Stack

/**
 * One history entry of the cut-out editor: the mask brush's undo and redo stacks and the files of
 * the picture being edited and of its mask, with the crop in force.
 */
data class EditorParams(
    val undoStack: Stack<*>,
    val redoStack: Stack<*>,
    val bitmapPath: String,
    val maskPath: String,
    val cropRect: Rect?,
) : EditorState()
