package app.editor

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ai.GaltaVikApi
import app.billing.AiEffectResult
import app.billing.BillingManager
import app.billing.EraseApi
import app.billing.RemoteConfig
import app.billing.SettingsRepository
import app.billing.ToolRepository
import app.billing.UserRepository
import app.core.CodedException
import app.core.ScopeHolder
import app.core.TextClassifier
import Te.ImageActionHandler
import app.editor.state.AnalyticsTracker
import app.billing.ImageUtils
import app.model2.MediaType
import app.preferences.AppPreferences
import app.remove.bindings.SaveButtonState
import app.remove.premium.SubscriptionViewModel
import app.removebg.isBackgroundRemoved
import app.request.EditRequest
import app.storage.SharedPreferencesHolder
import app.tools.ToolGroup
import app.util.ResourceUtils
import app.util.peekOrNull
import app.util.toUndoRedoState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.AiEffectStyle
import ixvelio.app.remove.data.OneDeviceConfig
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuState
import ixvelio.app.remove.screen.editor.stickers.StickerTabItem
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import pickup.ItemMarker
import timber.log.Timber
import adjust.hasAdjustments
import adjust.toFilterGroup
import app.util.createAdjustments
import gpufilter.AdjustmentController
import gpufilter.FilterGroup
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import util.AdjustItemFinder

class EditorViewModel(
    val savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    billingManager: BillingManager,
    val context: Context,
    galtaVikApi: GaltaVikApi,
    val editHistory: EditHistory,
    private val scopeHolder: ScopeHolder,
    val eraseApi: EraseApi,
    val toolRepository: ToolRepository,
    private val imageActionHandler: ImageActionHandler,
    private val analyticsTracker: AnalyticsTracker,
    val settingsRepository: SettingsRepository,
) : SubscriptionViewModel(userRepository, billingManager, context, galtaVikApi),
    ImageActionHandler by imageActionHandler {

    var stickerJob: Job? = null
    var pendingRequest: EditRequest? = null
    var isInitialized = false
    private var jobAi: Job? = null
    val jobOneDeviceAi: Job?

    /** The on-device text classifier, loaded by [loadGaltaVikModel]; null until it is loaded. */
    @Volatile
    var textClassifier: TextClassifier? = null

    /** The on-device model loading, which the text detection waits for. */
    val job: Job? get() = jobOneDeviceAi

    /** The working bitmap the text detection loads and checks. */
    val imageRepository = EditorImageRepository()

    /** The text scan of the erase session (see TextDetectionCoroutine). */
    val textRepository by lazy { TextScanRepository(eraseApi, imageRepository) }

    val toolItems = toStateFlow(flow { emit(RemoteConfig.tools()) }, emptyList())
    /** The portrait tab's tools, as [ToolSupplier] gives them. */
    val portraitTools = toStateFlow(flow<Any?> { ToolSupplier().supply(this) }, emptyList<Any>())
    val aiEffectStyles = toStateFlow(flow { emit(RemoteConfig.aiEffectStyles()) }, emptyList())
    val lutItems = toStateFlow(flow { emit(RemoteConfig.lutItems()) }, emptyList())
    val stickerTabs = toStateFlow(flow { emit(fetchStickers()) }, emptyList())
    val isPremium = toStateFlow(AppPreferences.isPremiumFlow(), false)

    val stickerState = MutableStateFlow<StickerLoadState>(StickerLoadState.Idle)

    private val _state = MutableStateFlow(EditorUiState(uri))
    val state = _state.asStateFlow()

    /**
     * The active tool as the undo and redo actions set it; it follows [setService], and setting it
     * selects that tool.
     */
    val editorMode = MutableStateFlow<String?>(null)

    private val _topAppBarState = MutableStateFlow(TopAppBarUiState())
    val topAppBarState = _topAppBarState.asStateFlow()

    private val _saveImageState = MutableStateFlow(SaveImageUiState())
    val saveImageState = _saveImageState.asStateFlow()

    private val _removeTextState = MutableStateFlow(RemoveTextWireUiState())
    val removeTextState: MutableStateFlow<RemoveTextWireUiState> get() = _removeTextState

    private val _processing = MutableStateFlow<ProcessingResult?>(null)
    val processing = _processing.asStateFlow()

    /**
     * With one extra buffer slot and DROP_OLDEST, emitting never suspends. A slow collector only
     * sees the latest pending event.
     */
    private val _events = MutableSharedFlow<Unit>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _assistantState = MutableStateFlow(AssistantUiState())
    val assistantFlow = _assistantState.asStateFlow()
    private val galtaVikFlow by lazy { MutableStateFlow<Uri?>(null) }

    private val _navEvents = MutableSharedFlow<EditorNavEvent>()
    val navFlow = _navEvents.asSharedFlow()

    private val _photoItems = ArrayList<RemovedImageData>()
    val shownServices = HashSet<String>()

    // AI Effect flows
    private val _aiEffectEvents = MutableSharedFlow<AiEffectEvent>(
        extraBufferCapacity = 1
    )
    val aiEffectFlow = _aiEffectEvents.asSharedFlow()

    private val _aiEffectState = MutableStateFlow(AiEffectUiState())
    val aiEffectStateFlow = _aiEffectState.asStateFlow()

    /**
     * _state and the AI effect state are combined only to re-run the check on every state change.
     * The value itself depends only on the premium flag.
     */
    val showWatermark = toStateFlow(
        combine(AppPreferences.isPremiumFlow(), _state, aiEffectStateFlow) { isPremium, _, _ -> !isPremium },
        false
    )

    /**
     * This throws if the saved state has no "uri" entry, so the screen must always be opened with
     * one.
     */
    val uri: Uri
        get() = requireNotNull(savedStateHandle.get<Uri>("uri"))

    init {

        val config = SharedPreferencesHolder.get(
            category = OneDeviceConfig::class.java,
            key = "ONDEVICE_CONFIG"
        ) ?: OneDeviceConfig.default

        // The job is started only when the stored or default config enables text detection.
        // Otherwise it stays null.
        jobOneDeviceAi = if (config.textDetection?.enable == true) {
            viewModelScope.launch(Dispatchers.IO) {
                loadGaltaVikModel()
            }
        } else {
            null
        }

        val photoItems = RemoteConfig.services().filter { it.mediaType == MediaType.PHOTO }
        val resultUri: Uri? = savedStateHandle.get("result_uri")
        val serviceKey: String? = savedStateHandle.get("service")
        val service = photoItems.firstOrNull { it.service == serviceKey }
        // A pending tool is kept only when the requested service matches a photo tool and no
        // result image came back. When a result exists, it is applied right away through
        // navigateTo instead.
        _state.update { it.copy(uri = resultUri ?: uri, pendingTool = if (service != null && resultUri == null) service else null) }
        // hasEditApplied is true here, so a returned result goes onto the undo history and counts
        // toward the service's usage limit, if that service is limited.
        resultUri?.let { navigateTo(uri = it, service = serviceKey, hasEditApplied = true) }

        viewModelScope.launch {
            removeTextFlow()
        }
        viewModelScope.launch {
            removeWireFlow()
        }

        viewModelScope.launch {
            assistantFlow()
        }
    }

    /**
     * Renders the current filter and adjustment onto the image; returns the current uri when neither is set.
     */
    suspend fun exportImage(): Uri {
        val lutModel = _state.value.filterState
        val lutItem = lutModel?.lutItem
        val adjustState = _state.value.adjustState
        // When no filter and no adjustment are set, the current image is returned as is, without
        // re-encoding.
        if (lutItem == null && adjustState == null) {
            return _state.value.uri
        }
        return withContext(Dispatchers.IO) {
            ImageUtils.applyEdits(context, lutItem, adjustState, lutModel)
        }
    }

    /**
     * Loads the sticker tabs from the server, falling back to the bundled raw JSON on error.
     */
    suspend fun fetchStickers(): List<StickerTabItem> {
        val result = com.facebook.internal.L_2.j0 { eraseApi.getEditorSticker() }
        val data: EditorSticker? = when (result) {
            is CustomResult.Success -> result.data
            is CustomResult.Error -> {
                val json = ResourceUtils.readRaw(context.resources, 2131951633)
                try {
                    Gson().fromJson<EditorSticker>(json, object : TypeToken<EditorSticker>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        }
        // A failed fallback parse, or a response with no tabs, yields an empty list rather than an
        // error.
        return data?.stickerTab?.map { tab ->
            StickerTabItem(tab.stickers.map { StickerItem(it) }, tab.iconUrl)
        } ?: emptyList()
    }

    /**
     * Groups the LUT items by category, with a divider item between categories.
     */
    fun setLutItems(items: List<LUTItem>) {
        // For items a1(A), a2(A), b1(B), the list is built as a1, a2, divider(A), b1, divider(B).
        // The final divider(B) is then removed. Categories keep the order in which they first
        // appear.
        val grouped = ArrayList<LUTItem>()
        val categories = items.map { it.category }.distinct()
        for (category in categories) {
            grouped.addAll(items.filter { it.category == category })
            grouped.add(LUTItemFactory.createDividerItem(category))
        }
        // Drop the divider after the last category
        if (grouped.isNotEmpty()) {
            grouped.removeLast()
        }
        _state.update { it.copy(lutItems = grouped) }
    }

    /** A service the user asked for while its daily limit is reached (see [isUsageLimitReached]). */
    val dailyLimitUsageEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Returns true when a non-premium user has used the service as often as its limit allows.
     */
    suspend fun isUsageLimitReached(service: String?): Boolean {
        // Premium users are never limited.
        if (AppPreferences.isPremiumFlow().firstOrNull() == true) {
            return false
        }
        // A missing count is treated as zero uses.
        val count = AppPreferences.usageCountFlow(service).firstOrNull() ?: 0
        // A service without a configured limit is never limited.
        val limit = com.bumptech.glide.f_2.N(RemoteConfig.config(), service) ?: return false
        return count >= limit
    }

    fun selectTemplate(template: Template): TemplateApplyResult {
        val images = _photoItems
        // With no picked photos, the current image is used as the only entry. Its
        // removed-background fields are left empty, so it does not count as background-removed.
        if (images.isEmpty()) {
            val savedUri = AppPreferences.getString(IxveLioApplication.appContext(), "EDITING_PHOTO_URI")
                ?.let { Uri.parse(it) }
            val currentUri = _state.value.uri
            val size = ImageUtils.getImageSize(context, currentUri)
            val rect = Rect(0, 0, size?.first ?: 0, size?.second ?: 0)
            images.add(
                RemovedImageData(currentUri, Uri.EMPTY, currentUri, currentUri, Uri.EMPTY, rect, rect, "", savedUri)
            )
        }
        _state.update { it.copy(previewTemplate = template) }
        val replaceable = template.nonNullConcepts.filter { it.isReplaceable == true }
        // A template with exactly one replaceable concept that needs a cutout asks for background
        // removal first. This happens unless the first image already has its background removed.
        if (replaceable.size == 1 && replaceable.first().isNotRemoveBg != true &&
            (images.isEmpty() || !images.first().isBackgroundRemoved())
        ) {
            return TemplateApplyResult.RemoveBG
        }
        // Concepts and images are matched by index. Each replaceable concept needs an image at the
        // same position, and that image must be background-removed unless the concept opts out.
        replaceable.forEachIndexed { index, concept ->
            val data = images.getOrNull(index)
            if (data == null || !(data.isBackgroundRemoved() || concept.isNotRemoveBg == true)) {
                return TemplateApplyResult.SelectMoreImage
            }
        }
        applyTemplate(com.bumptech.glide.f_2.k0(images, template))
        return TemplateApplyResult.Applied
    }

    fun clearPendingTool() {
        _state.update { it.copy(pendingTool = null) }
    }

    fun loadStickers() {
        // A second load is skipped while one is already marked as loading.
        if (stickerState.value is StickerLoadState.Loading) {
            return
        }
        stickerState.value = StickerLoadState.Loading
        viewModelScope.launch {
            try {
                fetchStickers()
            } finally {
                stickerState.value = StickerLoadState.Idle
            }
        }
    }

    suspend fun fetchUri(uri: Uri?): Uri? = withContext(Dispatchers.IO) { uri }

    fun applyLut(lutItem: LUTItem?, alpha: Float) {
        val lutModel = LutModel(lutItem, alpha, _state.value.uri)
        navigateTo(
            uri = _state.value.uri,
            service = "filters",
            hasEditApplied = false,
            lutModel = lutModel
        )
    }

    fun applyTemplate(template: Template?) {
        _state.update { it.copy(selectedTemplate = template) }
        navigateTo(uri = state.value.uri, service = "templates", hasEditApplied = false)
    }

    fun selectAiStyle(style: AiEffectStyle?) {
        // This is computed before the update, so it compares against the previously selected
        // style.
        val isSameStyle = style != null && style.id == _aiEffectState.value.selectedStyle?.id
        _aiEffectState.update {
            it.copy(selectedStyle = style)
        }
        // Processing starts only when both an input image and a style are set. Each new selection
        // cancels the previous job before replacing its handle.
        _aiEffectState.value.inputUri?.let { uri ->
            _aiEffectState.value.selectedStyle?.let { style ->
                jobAi?.cancel()
                jobAi = viewModelScope.launch {
                    processAiEffect(isSameStyle, style, uri)
                }
            }
        }
        // Clearing the style puts the original input image back into the editor.
        if (style == null && _aiEffectState.value.inputUri != null) {
            navigateTo(_aiEffectState.value.inputUri!!, service = "ai_effect", hasEditApplied = false)
        }
    }

    private suspend fun processAiEffect(
        isSameStyle: Boolean,
        style1: AiEffectStyle,
        inputUri: Uri,
    ) {

        try {

            // The effect is requested again when the style changed, or when the stored result
            // belongs to another style. Otherwise the cached result is shown without a network
            // call.
            if (!isSameStyle || _aiEffectState.value.aiEffectResult?.styleId != style1.id) {
                _aiEffectState.update { it.copy(isProcessing = true, error = null, inputUri = inputUri) }

                eraseApi.processAiEffect(style1, inputUri).let { result ->
                    _aiEffectState.update {
                        it.copy(aiEffectResult = result, showSaveDialog = true, isProcessing = false)
                    }
                    // If the input was cleared while the request ran, no navigation happens.
                    val uri = _aiEffectState.value.inputUri ?: return
                    navigateTo(uri = uri, service = "ai_effect", hasEditApplied = false)

                }
            } else {
                navigateTo(uri = inputUri, service = "ai_effect", hasEditApplied = false)
            }
        } catch (ex: Exception) {
            if (ex is kotlinx.coroutines.CancellationException) throw ex
            Timber.e(ex, "Failed to process AI effect")
            _aiEffectState.update {
                it.copy(
                    isProcessing = false,
                    error = if (ex is CodedException) ex.code else null
                )
            }
        }
    }

    fun setService(service: String?) {
        _state.update { it.copy(service = service) }
        _removeTextState.update { it.copy(selectedService = service) }
        editorMode.value = service
    }

    /**
     * Sets the template being previewed without applying it.
     */
    fun applyTemplateState(template: Template?) {
        _state.update { it.copy(previewTemplate = template) }
    }

    /**
     * Applies a new image to the editor state and records a snapshot for undo.
     */
    fun navigateTo(
        uri: Uri,
        service: String?,
        hasEditApplied: Boolean,
        lutModel: LutModel? = null,
        adjustState: AdjustState? = null,
        customState: EditorFilterMenuState? = null,
        updateService: Boolean = true,
    ) {
        val history = editHistory
        // In the template branch, an already selected template wins over the preview. The filter,
        // adjustment and custom states are kept unchanged.
        if (service == "templates" && _state.value.previewTemplate != null) {
            val template = _state.value.selectedTemplate ?: _state.value.previewTemplate
            _state.update {
                it.copy(
                    uri = uri,
                    service = if (updateService) service else _state.value.service,
                    selectedTemplate = template,
                    previewTemplate = null
                )
            }
            history.stack.push(
                EditSnapshot(
                    uri = uri,
                    service = service,
                    assistantUiState = assistantFlow.value,
                    selectedTemplate = _state.value.selectedTemplate,
                    filterState = _state.value.filterState,
                    adjustState = _state.value.adjustState,
                    customState = _state.value.customState
                )
            )
            // A new edit makes the redo history invalid.
            history.redoStack.clear()
        } else {
            // Here any template is dropped. A null filter, adjustment or custom state keeps the
            // previous value, so passing null never clears one.
            _state.update {
                it.copy(
                    uri = uri,
                    service = if (updateService) service else _state.value.service,
                    selectedTemplate = null,
                    previewTemplate = null,
                    filterState = lutModel ?: it.filterState,
                    adjustState = adjustState ?: it.adjustState,
                    customState = customState ?: it.customState
                )
            }
            history.stack.push(
                EditSnapshot(
                    uri = uri,
                    service = service ?: "",
                    assistantUiState = assistantFlow.value,
                    filterState = _state.value.filterState,
                    adjustState = _state.value.adjustState,
                    customState = _state.value.customState,
                    aiEffectUndoRedoState = aiEffectStateFlow.value.toUndoRedoState()
                )
            )
            // A new edit makes the redo history invalid.
            history.redoStack.clear()
        }
        // Remove-text and remove-wire state survive only while one of those two services is
        // active.
        if (service != "remove_text" && service != "remove_wire") {
            clearRemoveText()
        }
        refreshTopAppBar()
        // Usage is counted only for limited services, and only when an edit was actually applied.
        if (service != null && isServiceAllowed(service) && hasEditApplied) {
            viewModelScope.launch { AppPreferences.increaseUsage(service) }
        }
        // The assistant's tool selection resets when leaving the assistant.
        if (service != "assistant") {
            _assistantState.update { AssistantUiState() }
        }
    }

    private suspend fun loadGaltaVikModel() {
        textClassifier = TextClassifier(context)

    }

    private suspend fun removeTextFlow() {
        // Detected text (its mask) is erased at once while remove text is the active tool.
        _removeTextState.map { it.textEraseState }.distinctUntilChanged().collect {
            if (it is EraseResultState && _state.value.tool == "remove_text") RemoveObjectJob(this).run()
        }
    }

    private suspend fun removeWireFlow() {
        _removeTextState.map { it.wireEraseState }.distinctUntilChanged().collect {
            if (it is EraseResultState && _state.value.tool == "remove_wire") RemoveObjectJob(this).run()
        }
    }

    private suspend fun assistantFlow() {

    }

    fun onToolGroupSelected(group: ToolGroup) {
        if (_assistantState.value.selectedToolGroup == group) return
        viewModelScope.launch { selectToolGroup(group) }
    }

    private fun selectToolGroup(group: ToolGroup) {
        _assistantState.update { it.copy(selectedToolGroup = group) }
        // The picked suggestion is applied: its tools run in turn on the image.
        viewModelScope.launch(block = AssistantApplyCoroutine(this, group))
    }

    fun canUseService(service: String): Boolean {
        // Only remove-text and remove-wire qualify. They also have to be in the limited-services
        // list and available in the current state.
        return _state.value.isRemoveAvailable() &&
                isServiceAllowed(service) &&
                (service == "remove_text" || service == "remove_wire")
    }

    fun popEdit() {
        val eh = editHistory
        // Move the current snapshot to the redo stack
        val current = eh.stack.pop()
        eh.redoStack.push(current)

        // Peek at the NEW top of stack - this is the state we're going back to
        val previousState = eh.stack.peekOrNull()
        // When no snapshot remains, the editor returns to the image it was opened with. Template,
        // filter, adjustment and custom states are then cleared.
        val aepreviousState = previousState?.uri ?: uri
        _state.update {
            it.copy(
                uri = aepreviousState,
                selectedTemplate = previousState?.selectedTemplate,
                filterState = previousState?.filterState,
                adjustState = previousState?.adjustState,
                customState = previousState?.customState
            )
        }
        // Restore assistant state from the previous snapshot
        previousState?.assistantUiState?.let { saved ->
            _assistantState.value = saved
        } ?: run {
            // No saved assistant state - clear the selected tool
            _assistantState.value = _assistantState.value.copy(selectedTool = null)
        }

        // A snapshot without AI effect data resets the style and result. The input image is kept.
        previousState?.aiEffectUndoRedoState?.let { saved ->
            _aiEffectState.value = _aiEffectState.value.copy(
                inputUri = saved.inputUri,
                selectedStyle = saved.selectedStyle,
                aiEffectResult = saved.aiEffectResult
            )
        } ?: run {
            _aiEffectState.value = _aiEffectState.value.copy(
                selectedStyle = null,
                aiEffectResult = AiEffectResult.None
            )
        }
        refreshTopAppBar()
        // The service is restored after the top bar refresh. It comes from the restored snapshot,
        // so it is null when the history is empty.
        setService(previousState?.service)
        clearRemoveText()
    }

    fun refreshTopAppBar() {
        _topAppBarState.update {
            // Saving is enabled exactly when at least one edit is on the history stack.
            TopAppBarUiState.of(
                isUndoAvailable = editHistory.stack.isNotEmpty(),
                isRedoAvailable = editHistory.redoStack.isNotEmpty(),
                saveButtonState = if (editHistory.stack.isNotEmpty()) SaveButtonState.ENABLE
                else SaveButtonState.DISABLE
            )
        }
    }

    fun clearRemoveText() {
        _removeTextState.update { RemoveTextWireUiState() }
    }

    /**
     * The file argument is not passed on; the delegate always receives null for it.
     */
    override suspend fun processImage(service: String, uri: Uri, file: File?): ItemMarker =
        imageActionHandler.processImage(service, uri, null)


    /** What the screen checks connectivity through before a network-only tool starts. */
    val networkMonitor: Context get() = context

    /** The editor's state under the name the screen and its tasks use. */
    val uiState: MutableStateFlow<EditorUiState> get() = _state

    /** The remove text / remove wire state, writable by the detection tasks. */
    val removeTextWireState: MutableStateFlow<RemoveTextWireUiState> get() = _removeTextState

    /** What the remove text / remove wire panel shows; null while it is closed. */
    val panelState = MutableStateFlow<EditorPanelState?>(null)

    /** The panel state under the name the text detection uses. */
    val textDetectionState: MutableStateFlow<EditorPanelState?> get() = panelState

    /** The photos picked (and cut out) for templates. */
    val removedImageDataList: ArrayList<RemovedImageData> get() = _photoItems

    /** The template photos under the name the result dispatcher uses. */
    val removedImages: ArrayList<RemovedImageData> get() = _photoItems

    /** A picked image waiting to be applied; cleared when a pick is cancelled. */
    var pendingUri: Uri? = null
        private set

    fun setPendingUri(uri: Uri?) {
        pendingUri = uri
    }

    /** A result image came back from a tool: it becomes the editor's image. */
    fun processUri(uri: Uri, service: String?, hasEditApplied: Boolean) {
        pendingUri = null
        navigateTo(uri = uri, service = service, hasEditApplied = hasEditApplied)
    }

    fun selectService(service: String?) = setService(service)

    /** Whether [service] is a limited remove text / remove wire service that can still run. */
    fun isServiceAvailable(service: String): Boolean = canUseService(service)

    fun setSelectedTemplate(template: Template?) {
        _state.update { it.copy(selectedTemplate = template) }
    }

    /** Shows [template] on the image without applying it. */
    fun previewTemplate(template: Template?) = applyTemplateState(template)

    /** Applies [template] again with the current template photos. */
    fun vmRestoreTemplate(template: Template) {
        applyTemplate(com.bumptech.glide.f_2.k0(_photoItems, template))
    }

    /**
     * Tries [template] with the picked photos: GRANTED when it could be applied, REQUIRES when it
     * needs more photos, ERROR when its photo needs the background removed first.
     */
    fun checkTemplateImages(template: Template): editor.ImageAccess = when (selectTemplate(template)) {
        TemplateApplyResult.Applied -> editor.ImageAccess.GRANTED
        TemplateApplyResult.SelectMoreImage -> editor.ImageAccess.REQUIRES
        TemplateApplyResult.RemoveBG -> editor.ImageAccess.ERROR
    }

    /** Edits the user saved; leaving with the newest edit among them asks nothing. */
    val savedSnapshots = HashSet<EditSnapshot>()

    /** One-off requests to the screen (open the result of a save, see [openResult]). */
    val actionEvents: MutableSharedFlow<EditorNavEvent> get() = _navEvents

    /** The photo tool asked for on opening has been handled: it is no longer pending. */
    fun dismissDialog() = clearPendingTool()

    /** The AI effect state, writable by the screen's callbacks. */
    val aiEffectState: MutableStateFlow<AiEffectUiState> get() = _aiEffectState

    /**
     * Applies a tool's result to [inputUri] as a new edit: [advance] counts it as an applied edit
     * (usage), and an adjustment or sticker state goes along with it.
     */
    fun toolGroupState(
        inputUri: Uri,
        toolName: String?,
        advance: Boolean,
        adjustState: AdjustState? = null,
        filterMenuState: EditorFilterMenuState? = null,
    ) = navigateTo(
        uri = inputUri,
        service = toolName,
        hasEditApplied = advance,
        adjustState = adjustState,
        customState = filterMenuState,
    )

    /** Whether the ad banner may show: ads are on and the user has no Pro. */
    val showBanner: StateFlow<Boolean> = toStateFlow(AppPreferences.isPremiumFlow().map { !it && RemoteConfig.isEnabled() }, false)

    /** The save state under the name the screen's popup task reads. */
    val saveState: StateFlow<SaveImageUiState> get() = saveImageState

    /** The filter strength the intensity slider sets, as a fraction (0 to 1). */
    var filterIntensity: Float = 1f

    /** The LUT of the applied filter. */
    val selectedFilter: LUTItem? get() = _state.value.filterState?.filterItem

    /**
     * Shows [lut] at [intensity] (a fraction) while the slider moves: the filter state changes
     * without a new history step; releasing the slider applies it (see [selectLut]).
     */
    fun updateFilter(intensity: Float, lut: LUTItem?) {
        _state.update { it.copy(filterState = FilterState(lut, intensity * 100f, it.uri)) }
    }

    /** The AI effect state under the name the cancel action reads. */
    val aiEffectHolder: StateFlow<AiEffectUiState> get() = aiEffectStateFlow

    /** The running AI effect request, if any. */
    val pendingJob: Job? get() = jobAi

    /** The image the editor was opened with. */
    fun getDefaultUri(): Uri = uri

    /** Makes the screen follow a changed history: the undo, redo and save buttons are refreshed. */
    fun commitState() = refreshTopAppBar()

    /** The undo history under the name the screen's callbacks use. */
    val history: EditHistory get() = editHistory

    /** Steps back one edit. */
    fun undo() = popEdit()

    /** Refreshes the undo, redo and save buttons after the history changed. */
    fun updateHistoryButtons() = refreshTopAppBar()

    /** Whether [service] is usage-limited and so opens its service dialog first. */
    fun requiresServiceDialog(service: String?): Boolean = isServiceAllowed(service)

    /** Applies [lut] at [intensity] (0 to 100); null removes the filter. */
    fun selectLut(lut: LUTItem?, intensity: Float) = applyLut(lut, intensity)

    /** The image the preview shows. */
    fun previewData(): Uri = _state.value.uri

    /** Coming back to the screen refreshes the undo, redo and save buttons. */
    fun onScreenResumed() = refreshTopAppBar()

    init {
        viewModelScope.launch {
            editorMode.collect { mode -> if (mode != _state.value.service) setService(mode) }
        }
    }

    /**
     * Puts back the assistant state saved with an edit; without one the assistant keeps its
     * suggestions but no tool stays picked.
     */
    fun restoreObjects(saved: AssistantUiState?) {
        _assistantState.value = saved ?: _assistantState.value.copy(selectedTool = null)
    }

    /**
     * Brings the tool panels in line with the restored edit: the remove text / remove wire state
     * is kept only while one of those two tools is active, as after any edit.
     */
    fun refreshPreview() {
        val service = _state.value.service
        if (service != "remove_text" && service != "remove_wire") {
            clearRemoveText()
        }
    }

    /** Whether the edit uses a Pro-only feature the user has not bought; saving then asks first. */
    val proPresetUsage = ProPresetUsage(
        toStateFlow(combine(AppPreferences.isPremiumFlow(), _state) { isPremium, state -> !isPremium && state.proFeature != null }, false)
    )

    /** Asks the screen to open the result of [uri], made by [service]. */
    fun openResult(uri: Uri, service: String, fromTemplate: Boolean) {
        viewModelScope.launch { _navEvents.emit(OpenResultEvent(uri, service, fromTemplate)) }
    }

    /**
     * Renders [lutItem] (at the strength of [filterState], a percentage) and then the adjustments
     * of [adjustState] onto the editor's current image through the editor's export step
     * ([lutFilterApplier]); the saved file's uri, or the current image's when nothing could be
     * rendered.
     */
    private suspend fun ImageUtils.applyEdits(
        context: Context,
        lutItem: LUTItem?,
        adjustState: AdjustState?,
        filterState: FilterState?,
    ): Uri = lutFilterApplier(lutItem, adjustState, filterState ?: FilterState(lutItem, 100f, null)) ?: _state.value.uri

    /** An AI effect style picked in the AI effect menu is applied to the image. */
    fun applyAiEffectStyle(style: AiEffectStyle?) = selectAiStyle(style)

    /** A quick-access tab's tool becomes the active one (null for tabs without a tool). */
    fun selectMode(mode: String?) = setService(mode)

    /**
     * The templates tab opened: the template the editor was opened with (its "template" argument)
     * is shown on the image, unless a template is there already.
     */
    fun openTemplates() {
        if (_state.value.template != null) return
        val template = savedStateHandle.get<Template>("template") ?: return
        applyTemplateState(template)
    }

    /** The LUT filters have been loaded into the filter menu (see editing.LoadFiltersTask). */
    var filtersLoaded = false

    /** The assistant state under the name the quick-access tabs read. */
    val assistantState: StateFlow<AssistantUiState> get() = assistantFlow

    /** The undo history under the name the quick-access tabs read. */
    val toolHistory: EditHistory get() = editHistory

    /** The AI effect state as the untyped cell the quick-access tabs update. */
    @Suppress("UNCHECKED_CAST")
    val effectsFlow: MutableStateFlow<Any?> get() = _aiEffectState as MutableStateFlow<Any?>

    /** The AI effect state under the name the quick-access tabs read. */
    val effectsState: StateFlow<AiEffectUiState> get() = aiEffectStateFlow

    /**
     * A new AI effect result waits for the user to save it (its save dialog is due); switching to
     * another tool asks first.
     */
    val exportRequired: StateFlow<Boolean> =
        _aiEffectState.map { it.showSaveDialog }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The pending AI effect result no longer asks to be saved (the user answered the save prompt). */
    fun dismissExportPrompt() {
        _aiEffectState.update { it.copy(showSaveDialog = false) }
    }

    /**
     * Has the assistant analyse the current image: the analysis state shows while it runs, then
     * the suggested tool groups, or the error state when the image could not be read or the
     * request failed.
     */
    suspend fun analyzeImage() {
        val uri = _state.value.uri
        _assistantState.update {
            it.copy(originalUri = uri, toolGroups = null, isAnalyzingImage = true, isAnalyzingImageError = false)
        }
        val groups = try {
            eraseApi.api.suggestToolGroups(context, uri)
        } catch (ex: Exception) {
            if (ex is kotlinx.coroutines.CancellationException) throw ex
            Timber.e(ex, "Failed to analyze image")
            null
        }
        _assistantState.update {
            if (groups == null) it.copy(isAnalyzingImage = false, isAnalyzingImageError = true)
            else it.copy(isAnalyzingImage = false, toolGroups = groups)
        }
    }

    /** The editor state, under the name the filter task reads. */
    val editorState: MutableStateFlow<EditorUiState> get() = _state

    /** The assistant state, writable by the apply steps. */
    val toolGroupState: MutableStateFlow<AssistantUiState> get() = _assistantState

    /** What the assistant's tools run through (see app.editor.state.styleBatch). */
    val assistantRepository: AnalyticsTracker get() = analyticsTracker

    /** Posted once an assistant suggestion has been applied. */
    val assistantAppliedEvent: MutableSharedFlow<Unit> get() = _events

    /**
     * The adjust menu's items at the current adjustment's values (all at their defaults without
     * one); kept up to date as the state changes.
     */
    val adjustItems = AdjustMenuItems(
        state.map { it.adjustMenuItems() }.stateIn(viewModelScope, SharingStarted.Eagerly, _state.value.adjustMenuItems())
    )

    private fun EditorUiState.adjustMenuItems(): List<ixvelio.app.remove.screen.editor.adjustment.AdjustItem> {
        val items = createAdjustments()
        for ((id, value) in adjustValues) {
            AdjustItemFinder.find(id, items)?.value = value
        }
        return items
    }

    /** Whether the filter list came from the backend in this session. */
    var isResultLoaded = false

    /** Whether the filter list is still loading. */
    val loadState = MutableStateFlow<app.state.LoadStatus>(app.state.Loading)

    /** One-off messages shown at the top of the editor. */
    val topMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Shows the filters [items] in the filter menu. */
    fun updateTools(items: List<LUTItem>) = setLutItems(items)

    /** Tells the user that the filter list could not be loaded (no connection, or the server failed). */
    fun showLoadError(error: CustomResult.Error<*>) {
        val message = if (error.errorCode == CustomResult.NETWORK) ixvelio.app.remove.R.string.error_network_message
        else ixvelio.app.remove.R.string.error_server_message
        topMessage.tryEmit(context.getString(message))
    }

    /** The AI effect requests of this session and their results. */
    val aiEffectRepository by lazy { AiEffectRepository(eraseApi) }

    /** Tools asked for while a request of theirs is still running (each posts its service name). */
    val featureEvents = FeatureEvents()

    /** The save result the screen shows, writable for the save task. */
    val saveImageUiState: MutableStateFlow<SaveImageUiState> get() = _saveImageState

    /** Popups to offer after a successful save, in order; the save schedules the first. */
    val popupQueue = ArrayList<String>()

    /** Popups scheduled to show once the save result is on screen. */
    val pendingPopups = LinkedHashSet<String>()

    /** Where loading the template categories stands. */
    val templateListUiState = MutableStateFlow<TemplateListUiState>(TemplateListLoading)

    /** The backend's template categories. */
    val templateApi by lazy { TemplateCategoryApi(eraseApi.api) }

    companion object {
        /**
         * Returns true when the service is in the remote list of usage-limited services.
         */
        fun isServiceAllowed(service: String?): Boolean {
            // A missing list in the config means no service is limited.
            return RemoteConfig.config().limitUsageServicesItems
                ?.map { it.service }
                ?.contains(service) == true
        }
    }
}
