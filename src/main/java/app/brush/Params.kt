/*
 * Groups the undo and redo brush stacks, the editing and mask bitmap paths, and an optional crop.
 */
package app.brush

import android.graphics.Rect
import java.util.Stack

data class Params(
    val undoBrushActionStack: Stack<BrushAction>,
    val redoBrushActionStack: Stack<BrushAction>,
    val editingBitmapPath: String,
    val maskBitmapPath: String,
    val cropRect: Rect?
)
