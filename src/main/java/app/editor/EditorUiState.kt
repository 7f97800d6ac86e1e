package app.editor

import android.net.Uri
import app.model2.SnapService
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuState
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Only editingUri is required; every other field defaults to null, false or empty.
 */
internal data class EditorUiState(
    val editingUri: Uri,
    val initialService: SnapService? = null,
    val selectedService: String? = null,

    val currentAppliedTemplate: Template? = null,
    val selectedTemplate: Template? = null,

    val removeTextReachLimit: Boolean = false,
    val removeWireReachLimit: Boolean = false,

    val filterState: FilterState? = null,
    val filterTabs: List<Any?> = emptyList(),
    val adjustState: AdjustState? = null,
    val stickerState: EditorFilterMenuState? = null
)
