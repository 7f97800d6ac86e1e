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

    /** The snapshot under the names the screen's redo action reads. */
    val inputUri: Uri get() = uri
    val canvasState: Template? get() = selectedTemplate
    val lutSelection: LutModel? get() = filterState
    val filterMenuState: EditorFilterMenuState? get() = customState
    val editorMode: String? get() = service
    val aiEffect: AiEffectUndoRedoState? get() = aiEffectUndoRedoState
    val objects: AssistantUiState? get() = assistantUiState

    /** The tool that made this edit, under the name the quick-access tabs compare with. */
    val id: String? get() = service
}
