package minebex

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.ToolRepository
import app.editor.FilterState
import app.editor.UiStateSelector
import app.state.LoadStatus
import app.state.Loading
import app.remove.premium.SubscriptionViewModel
import flowutil.FlowCombiner
import Te.ImageActionHandler
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.UndoRedoMapper
import minebex.border.CollageItem
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.Template
import undoredo.UndoRedoHistory

/**
 * Photo collage editor state. Edits go into a single UI state flow, and undoable fields are pushed
 * to a three-entry history; image processing is forwarded to the delegate.
 */
class CollageViewModel(
    screenStateCollector: SavedStateHandle,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
    val session: ToolRepository,
    val delegate: ImageActionHandler,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi), ImageActionHandler by delegate {
    val savedUris = screenStateCollector.getStateFlow("uris", emptyList<String>())
    private val _templates = MutableStateFlow(InitialTemplateState)
    private val _uiState = MutableStateFlow(CollageUiState())
    private val readOnlyUiState = _uiState.asStateFlow()

    /** The template list state the layout menu shows. */
    val templates: MutableStateFlow<UiState> get() = _templates

    /** Whether the LUT filters are still loading. */
    val loadStatus = MutableStateFlow<LoadStatus>(Loading)

    /** The editor state the screen and its menus read and update. */
    val uiState: MutableStateFlow<CollageUiState> get() = _uiState

    val lutFlow = toStateFlow(
        FlowCombiner.combine(
            savedUris,
            toStateFlow(UiStateSelector(readOnlyUiState).distinctUntilChanged(), null),
            TemplateItemMapper()
        ),
        emptyList<CollageItem>()
    )

    /** The gradient pictures the background menu offers. */
    val selectedItems = MutableStateFlow(emptyList<ImageGraphicShape>())

    val templateFlow = toStateFlow(flow(TemplateListSource()), emptyList<Any?>())

    val lutItems = MutableStateFlow<List<LUTItem>>(emptyList())

    val undoRedoFlags = MutableStateFlow(UndoRedoFlags())
    /**
     * Keeps at most three states.
     */
    val history = UndoRedoHistory<UndoRedoState>(3)

    val pendingAction = MutableStateFlow<EditorScreenState>(InitialScreenState)

    init {
        viewModelScope.launch(block = TemplateFilterLoader(this@CollageViewModel, null))
        viewModelScope.launch(block = GradientFilter(this@CollageViewModel, null))
        viewModelScope.launch(block = TemplatesLoader(this@CollageViewModel, null))
    }

    /**
     * Saves the rendered collage to the gallery, off the main thread; the watermark follows the
     * user's plan as for every saved picture. Null when saving failed.
     */
    suspend fun saveCollageBitmap(bitmap: android.graphics.Bitmap): ixvelio.app.remove.data.SaveImageResult? =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { bitmapHandler.saveImageToGallery(bitmap) }

    /** A new aspect ratio was picked; the change is recorded in the history. */
    fun onRatioChanged() {
        refreshTemplateState()
    }

    /** Loads the template list again, after a failed load. */
    fun retryLoadTemplates() {
        viewModelScope.launch(block = TemplatesLoader(this@CollageViewModel, null))
    }

    fun publishLutItems(list: List<LUTItem>) {
        val result = mutableListOf<LUTItem>()
        // Categories keep the order of their first appearance, and each group is followed by its
        // divider. For example, A,B,A gives A,A,divider(A),B,divider(B) before the trim.
        list.map { it.category }.distinct().forEach { category ->
            val items = list.filter { it.category == category }
            result += items
            result.add(LUTItemFactory.createDividerItem(category))
        }
        // Drops the trailing divider so no divider follows the last category. An empty list stays
        // empty, because there is nothing to remove.
        result.removeLastOrNull()
        lutItems.value = result
    }

    fun refreshTemplateState() {
        // With no template selected there is nothing to record.
        if (_uiState.value.selectedTemplate == null) return

        // A snapshot holds only the template and the selected item. If the current state equals
        // it, nothing else has been edited yet.
        val uiStateChanged = buildUiStateSnapshot() != _uiState.value

        // Pushes the state if something has been edited or history already exists, but never
        // pushes a duplicate of the current entry.
        if (uiStateChanged || history.canUndo()) {
            val undoState = UndoRedoMapper.toUndoRedoState(_uiState.value)
            if (undoState != history.current()) {
                history.push(undoState)
                refreshUndoRedoFlags()
            }
        }
    }

    /** Makes [image] the collage background. */
    fun setBackgroundImage(image: ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape) {
        _uiState.update { it.copy(background = ImageBackground(image)) }

        refreshTemplateState()
    }

    fun setBackgroundColor(color: String) {
        _uiState.update { it.copy(background = ColorBackground(color)) }

        refreshTemplateState()

        com.bumptech.glide.e_2.m(color).log()
    }

    /**
     * A global filter clears each item's own filter and adjustment, so the global one is not
     * stacked on top of them.
     */
    fun applyFilter(filter: FilterState?) {
        val updatedTransforms = _uiState.value.transforms.map {
            it.copy(
                filterState = null,
                adjustState = null
            )
        }
        _uiState.update {
            it.copy(filterState = filter, transforms = updatedTransforms)
        }
        refreshTemplateState()
    }

    /** A failed load is reported to the screen like every other API error. */
    suspend fun handleError(result: ixvelio.app.remove.network.model.CustomResult.Error<*>) {
        sendCustomError(result)
    }

    fun setPendingAction(action: EditorScreenState) {
        pendingAction.update { action }
    }

    fun setSelectedCollageItem(item: CollageItem) {
        _uiState.update { it.copy(selectedCollageItem = item) }
    }

    /**
     * A new template starts a fresh history. Earlier states refer to a different layout.
     */
    fun selectTemplate(template: Template) {
        _uiState.update { it.copy(selectedTemplate = template) }
        history.reset()
        refreshUndoRedoFlags()

        com.bumptech.glide.e_2.E(template.title ?: "")
    }

    /**
     * Replaces the transform with the same item id, or appends one if none exists. This does not
     * record history.
     */
    fun updateCollageItem(item: CollageItemTransform) {
        val list = _uiState.value.transforms.toMutableList()
        val index = list.indexOfFirst { it.collageItemId == item.collageItemId }

        if (index != -1) list[index] = item else list.add(item)
        _uiState.update { it.copy(transforms = list) }
    }

    /**
     * A null state resets to defaults while keeping the template and the selected item.
     */
    fun restoreUndoState(state: UndoRedoState?) {
        if (state != null) {
            _uiState.update {
                it.copy(
                    selectedTemplate = state.selectedTemplate,
                    selectedRatio = state.selectedRatio,
                    borderWidth = state.borderWidth,
                    cornerRadius = state.cornerRadius,
                    background = state.background,
                    filterState = state.filterState,
                    adjustState = state.adjustState,
                    transforms = state.transforms
                )
            }
        } else {
            // Uses the snapshot builder so that the reset matches the baseline that
            // refreshTemplateState compares against.
            _uiState.update { _ -> buildUiStateSnapshot() }
        }
    }

    fun refreshUndoRedoFlags() {
        undoRedoFlags.update { UndoRedoFlags(history.canUndo(), history.canRedo()) }
    }

    // The file argument is not passed on to the delegate.
    override suspend fun processImage(service: String, uri: Uri, file: File?) =
        delegate.processImage(service, uri, null)

    /**
     * Returns the stored transform for the selected item, or a fresh default one. Returns null
     * only when nothing is selected.
     */
    fun getCollageItemOrDefault(): CollageItemTransform? {
        val selected = _uiState.value.selectedCollageItem ?: return null

        return _uiState.value.transforms
            .firstOrNull { it.collageItemId == selected.id }
            ?: CollageItemTransform(collageItemId = selected.id)
    }

    private fun buildUiStateSnapshot() = CollageUiState(
        selectedTemplate = _uiState.value.selectedTemplate,
        selectedCollageItem = _uiState.value.selectedCollageItem,
    )

    /**
     * Shares the saved collage [uri] from the saved-image dialog: [service] is the target the user
     * picked (the dialog offers "share", the system share sheet), [packageName] an app to send it
     * to directly (null lets the user choose).
     */
    fun shareImage(service: String, uri: Uri, packageName: String?) {
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            putExtra(android.content.Intent.EXTRA_STREAM, uri)
            type = "image/*"
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (packageName != null) setPackage(packageName)
        }
        val intent = if (packageName != null) send else android.content.Intent.createChooser(send, null)
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
