package ixvelio.app.remove.screen.removeobj.brushview

import android.graphics.Path
import drawing.PlusV2

/**
 * One stroke on the erase canvas, in view coordinates: a brush line of [brushSize] width or a
 * closed lasso outline. [restore] strokes take area back out of the mask instead of adding it.
 */
class MaskPath(
    val path: Path,
    val tool: PlusV2,
    val brushSize: Float,
    val restore: Boolean,
) {
    /** The stroke's outline, as the stroke history hands it to its listener. */
    val content: Path get() = path
}
