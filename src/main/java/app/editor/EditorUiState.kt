package app.editor

import android.net.Uri
import app.model2.SnapService
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuState
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.network.model.LUTItem

/**
 * Only editingUri is required; every other field defaults to null, false or empty.
 */
data class EditorUiState(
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
    val stickerState: EditorFilterMenuState? = null,
    /** The image shown now; starts as [editingUri]. */
    val uri: Uri = editingUri,
    val service: String? = null,
    /** A photo tool asked for on opening, run once the image is ready. */
    val pendingTool: SnapService? = null,
    /** A template shown on the image but not applied yet. */
    val previewTemplate: Template? = null,
    val customState: EditorFilterMenuState? = null,
    val lutItems: List<LUTItem> = emptyList(),
) {
    /** Remove text / remove wire can still run: not both have reached their limit. */
    fun isRemoveAvailable(): Boolean = !(removeTextReachLimit && removeWireReachLimit)
}
