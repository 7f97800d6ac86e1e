package ixvelio.app.remove.screen.blurbg

import filters.AdjustmentItem
import android.graphics.Bitmap

/**
 * Defaults describe an empty, idle screen with no filter selected and no undo or redo available.
 */
internal data class BlurBgUiState(
    val blurFilters: List<AdjustmentItem> = emptyList(),
    val thumbnails: Map<AdjustmentItem, Bitmap> = emptyMap(),
    val backgroundBitmap: Bitmap? = null,
    val objectBitmap: Bitmap? = null,
    val isLoading: Boolean = false,
    val selectedFilter: AdjustmentItem? = null,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    /** The live GPU preview's blur while the slider is dragged; null once the render has caught up. */
    val blurAdjustment: BlurAdjustment? = null,
)
