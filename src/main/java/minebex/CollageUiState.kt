/*
 * Holds the whole collage editor state, which the view model updates by copying and snapshots into
 * the undo history.
 */
package minebex

import app.editor.FilterState
import minebex.border.CollageItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.minebex.bottommenu.layout.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * These defaults are the reset state: restoring a null undo entry keeps only selectedTemplate and
 * selectedCollageItem.
 */
data class CollageUiState(
    val selectedTemplate: Template? = null,
    val selectedRatio: AspectRatio = AspectRatio.ASPECT_RATIO_SQUARE,
    val borderWidth: Float = 14f,
    val cornerRadius: Float = 0f,
    val background: CanvasBackground = NoBackground,
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
    val transforms: List<CollageItemTransform> = emptyList(),
    val selectedCollageItem: CollageItem? = null,
    val loadingTemplate: Boolean = false,
)
