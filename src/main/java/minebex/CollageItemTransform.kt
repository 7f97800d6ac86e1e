/*
 * Records the edits made to one collage cell, matched to its cell by collageItemId.
 */
package minebex

import android.net.Uri
import app.editor.FilterState
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

/**
 * A missing entry is read as one with all defaults, and a global filter resets both per-item
 * states to null.
 */
data class CollageItemTransform(
    val collageItemId: String,
    val replaceUri: Uri? = null,
    val isMirrorApplied: Boolean = false,
    val isVerticalFlipApplied: Boolean = false,
    val rotationDegree: Int = 0,
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
)
