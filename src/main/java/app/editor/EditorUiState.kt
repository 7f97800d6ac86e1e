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
) {
    /** The filter menu's LUTs (grouped by category, a divider between categories) = [filterTabs]. */
    val lutItems: List<LUTItem> get() = filterTabs.filterIsInstance<LUTItem>()

    /** The state with the filter menu's LUTs replaced (they are what [filterTabs] shows). */
    fun copy(lutItems: List<LUTItem>): EditorUiState = copy(filterTabs = lutItems)

    /** The image the editor works on, under the names the screen and its tasks use. */
    val inputUri: Uri get() = uri
    val imageUri: Uri get() = uri

    /** The applied template, under the name the template menu reads. */
    val appliedTemplate: Template? get() = currentAppliedTemplate

    /** The template on the image: the applied one, else the one being previewed. */
    val template: Template? get() = selectedTemplate ?: previewTemplate

    /**
     * The Pro-only feature the current edit uses: a Pro template, else a premium filter; null when
     * the edit uses none.
     */
    val proFeature: String?
        get() = when {
            template?.requiredPro == true -> "templates"
            filterState?.filterItem?.premium == true -> "filters"
            else -> null
        }

    /** The active tool's service name. */
    val toolName: String? get() = service

    /** The active tool's service name under the name the quick-access tabs compare with. */
    val mode: String? get() = service

    /** The image shown now, under the name the AI effect tab takes its input from. */
    val preview: Uri get() = uri

    /** The active tool's service name under the name the undo action reads. */
    val tabKey: String? get() = service

    /** The applied LUT filter, under the names the screen reads. */
    val selectedFilter: FilterState? get() = filterState
    val lutSelection: FilterState? get() = filterState
    val filterSelection: FilterState? get() = filterState

    /** The adjustment values by adjust id; empty without an adjustment. */
    val adjustValues: Map<String, Float> get() = adjustState?.adjustValues ?: emptyMap()

    /** The sticker/custom menu state. */
    val filterMenuState: EditorFilterMenuState? get() = customState

    /**
     * The state with the image, template, filter, adjustment and custom states replaced, under the
     * names the screen's redo action uses.
     */
    fun copy(
        inputUri: Uri,
        canvasState: Template? = selectedTemplate,
        lutSelection: FilterState? = filterState,
        adjustState: AdjustState? = this.adjustState,
        filterMenuState: EditorFilterMenuState? = customState,
    ): EditorUiState = copy(
        uri = inputUri,
        selectedTemplate = canvasState,
        filterState = lutSelection,
        adjustState = adjustState,
        customState = filterMenuState,
    )

    /**
     * The state on [uri] with [appliedTemplate] as the template on it (none previewed), as the
     * editor's actions set it when template steps are dropped.
     */
    fun copy(uri: Uri, appliedTemplate: Template?): EditorUiState = copy(
        uri = uri,
        currentAppliedTemplate = appliedTemplate,
        selectedTemplate = appliedTemplate,
        previewTemplate = null,
    )

    /** Remove text / remove wire can still run: not both have reached their limit. */
    fun isRemoveAvailable(): Boolean = !(removeTextReachLimit && removeWireReachLimit)
}
