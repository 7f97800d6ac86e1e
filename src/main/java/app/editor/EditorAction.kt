/*
 * Holds one editor snapshot: the image Uri, a service string, the assistant UI state, and optional
 * template, filter, adjustment, sticker and AI-effect undo/redo states.
 */
package app.editor

import android.net.Uri
import com.iab.omid.library.mmadbridge.weakreference.strings.hMLX
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuState
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * appliedTemplate and aiEffectUndoRedoState default to null, while filterState, adjustState and
 * stickerState are nullable but must always be passed.
 */
data class EditorAction(
    val uri: Uri,
    val service: String,
    val assistantUiState: AssistantUiState,
    val appliedTemplate: Template? = null,
    val filterState: FilterState?,
    val adjustState: AdjustState?,
    val stickerState: EditorFilterMenuState?,
    val aiEffectUndoRedoState: AiEffectUndoRedoState? = null
) {
    /**
     * Joins the fields by plain concatenation in declaration order; the final piece comes from
     * hMLX.MtOZLop, not a literal.
     */
    override fun toString(): String =
        "EditorAction(uri=" + uri + ", service=" + service + ", assistantUiState=" + assistantUiState +
            ", appliedTemplate=" + appliedTemplate + ", filterState=" + filterState + ", adjustState=" + adjustState +
            ", stickerState=" + stickerState + ", aiEffectUndoRedoState=" + aiEffectUndoRedoState + hMLX.MtOZLop
}
