/*
 * A snapshot of the editable collage settings, stored in the undo history and copied back by
 * restoreUndoState.
 */
package minebex

import app.editor.FilterState
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.minebex.bottommenu.layout.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Template is non-null, and refreshTemplateState records nothing until one is chosen.
 */
data class UndoRedoState(
    val selectedRatio: AspectRatio,
    val selectedTemplate: Template,
    val borderWidth: Float,
    val cornerRadius: Float,
    val background: CanvasBackground,
    val filterState: FilterState?,
    val adjustState: AdjustState?,
    val transforms: List<CollageItemTransform>
)
