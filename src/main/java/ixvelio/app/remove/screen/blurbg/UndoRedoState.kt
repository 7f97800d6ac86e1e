/*
 * Value pair of per-item intensities and an optional selected filter, compared structurally.
 */
package ixvelio.app.remove.screen.blurbg

data class UndoRedoState(
    val intensities: Map<De.AdjustmentItem, Int>,
    val selectedFilter: De.AdjustmentItem?
)
