package app.editor

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuState

/** The editor state after one applied edit, restored when undo or redo comes back to it. */
data class EditSnapshot(
    val uri: Uri,
    val service: String?,
    val assistantUiState: AssistantUiState? = null,
    val selectedTemplate: Template? = null,
    val filterState: LutModel? = null,
    val adjustState: AdjustState? = null,
    val customState: EditorFilterMenuState? = null,
    val aiEffectUndoRedoState: AiEffectUndoRedoState? = null,
) {
    /** The template applied at this step, under the name the template menu reads. */
    val appliedTemplate: Template? get() = selectedTemplate
}
