package ui

import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment

/**
 * The reference points of the selection handles: a left handle is placed by its top right corner,
 * a right handle by its top left corner.
 */
object HandleAlignments {
    @JvmField
    val LEFT: Alignment = AbsoluteAlignment.TopRight

    @JvmField
    val RIGHT: Alignment = AbsoluteAlignment.TopLeft
}
