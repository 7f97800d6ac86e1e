package app.removeobj.ui

import Te.ImageActionHandler
import analytics.EventFactory
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import editorbase.EditorViewModel
import history.EditorPage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import network.NetworkUtils
import screenstate.Finished
import screenstate.Hidden
import screenstate.NoInternet
import screenstate.ScreenState
import app.billing.BillingManager
import app.billing.EraseApi
import app.billing.ImageUtils
import services.NavigationStack
import app.billing.RemoteConfig
import brush.BrushMode
import drawing.PlusV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import screenstate.ShowLoadError
import screenstate.ShowNetworkError
import app.remove.premium.DailyUsageIncrementer
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences
import ixvelio.app.remove.network.model.EraseObjectResponse
import util.peekOrNull

/**
 * Editing screen for removing objects; the source image Uri must be stored under "input_uri" in
 * the saved state before first access.
 */
class RemoveObjectViewModel(
    override val imageProcessor: ImageUtils,
    override val repository: BillingManager,
    val appContext: Context,
    val environment: AiSkinApi,
    val sessionStore: EraseApi,
    val editHistory: NavigationStack,
    val savedStateHandle: SavedStateHandle,
    val actionHandler: ImageActionHandler,
) : EditorViewModel(imageProcessor, repository, appContext, environment) {

    var job: Job? = null
    /**
     * Fallback used by getImageUrl and getMaskUrl while the edit history is empty.
     */
    var pendingSessionId: String? = null
    var isFirstLoad = true
    /**
     * Accumulates every id removed so far; each emission of eventFlow carries the whole list, not
     * just the latest batch.
     */
    val pendingMaskIds = ArrayList<String>()
    val actionState = MutableStateFlow<ScreenState>(Hidden)
    val uiState = MutableStateFlow(RemoveObjectUiModel())
    val eventFlow = MutableSharedFlow<List<String>>()
    val removedIdEvents = eventFlow.asSharedFlow()
    val previewBitmap = MutableStateFlow<Bitmap?>(null)

    val previewBitmapFlow = previewBitmap.asStateFlow()

    /**
     * Throws if "input_uri" is absent from the saved state.
     */
    val imageUri: Uri
        get() = requireNotNull(savedStateHandle.get<Uri>("input_uri"))

    /**
     * Image loading and both state loaders start as soon as the view model is built, each in its
     * own coroutine.
     */
    init {
        loadData()
        viewModelScope.launch(block = InitialStateLoader(this, null))
        viewModelScope.launch(block = DataStateLoader(this, null))
    }

    /**
     * Records one successful erase as a history page, then refreshes undo and redo availability
     * and marks the action finished.
     */
    suspend fun applyEraseResult(
        response: EraseObjectResponse,
        removedIds: ArrayList<String>,
        hasBrushStrokes: Boolean,
        hasRestoreStrokes: Boolean,
    ) {
        // A missing session id becomes an empty string; the page counts as having a result only
        // when resultSessionId is non-empty.
        val page = EditorPage(
            response.editedImage?.image,
            response.editedImage?.mask,
            response.sessionId ?: "",
            response.resultSessionId,
            response.editedImage?.imageId,
            removedIds,
            !response.resultSessionId.isNullOrEmpty(),
            hasRestoreStrokes,
            hasBrushStrokes,
        )
        // A new edit invalidates everything that could be redone.
        editHistory.undoStack.push(page)
        editHistory.redoStack.clear()
        // Ids are added before the emit so collectors receive a snapshot that already includes
        // this erase.
        pendingMaskIds.addAll(removedIds)
        eventFlow.emit(pendingMaskIds.toList())
        uiState.update {
            it.copy(canUndo = editHistory.canUndo(), canRedo = editHistory.canRedo())
        }
        setActionState(Finished)
    }

    fun updatePreviewBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the current preview unchanged.
        if (bitmap != null) {
            val message = "RemoveObj: updatePreviewBitmap: ${bitmap.width}x${bitmap.height}"
            AppLogger.setTag("LogService")
            AppLogger.log(message)
            val maxSize = RemoteConfig.maxImageSize()
            // The preview is scaled to the remotely configured maximum size before being
            // published.
            val scaled = imageProcessor.scaleToFit(bitmap, maxSize)
            previewBitmap.update { scaled }
        }
    }

    fun setActionState(state: ScreenState) {
        actionState.update { state }
    }

    fun submitErase(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        brushBitmap: Bitmap?,
        restoreMaskBitmap: Bitmap?,
        hasBrushStrokes: Boolean,
        hasRestoreStrokes: Boolean,
    ) {
        // Premium gating stops the request before any analytics event or erase task runs.
        if (shouldShowPremium()) {
            showPremium()
            logPremiumShown()
            return
        }
        EventFactory.removeObjectRequest(
            getMaskUrl(),
            getImageUrl(),
            selectedObjects,
            if (brushBitmap != null) "Brush" else "AutoAI",
        ).send()
        viewModelScope.launch(
            block = EraseTask(this, brushBitmap, restoreMaskBitmap, selectedIds, hasBrushStrokes, hasRestoreStrokes, null),
        )
    }

    /**
     * Uses the newest undo page when history has items, else the pending session id; returns an
     * empty string when neither yields a value.
     */
    fun getImageUrl(): String {
        val item = if (editHistory.hasItems()) {
            editHistory.undoStack.peekOrNull()?.imageUrl
        } else {
            pendingSessionId
        }
        return item ?: ""
    }

    /**
     * Same fallback order as getImageUrl, reading the mask URL instead.
     */
    fun getMaskUrl(): String {
        val item = if (editHistory.hasItems()) {
            editHistory.undoStack.peekOrNull()?.maskUrl
        } else {
            pendingSessionId
        }
        return item ?: ""
    }

    fun clearBrushState() {
        uiState.update { it.copy(isBrushActive = false) }
    }

    fun loadData() {
        viewModelScope.launch(block = LoadImageTask(this, null))
    }

    /**
     * Detection runs only once per screen: any non-empty object list returns early.
     */
    fun detectObjects() {
        val objects = uiState.value.objects
        if (!objects.isNullOrEmpty()) {
            return
        }
        // Without a connection the screen shows the no-internet state and no task starts.
        if (!NetworkUtils.isConnected(appContext)) {
            setActionState(NoInternet)
            return
        }
        // Start time is captured before launching so the task can measure the whole detection
        // duration.
        val startTime = System.currentTimeMillis().toDouble()
        viewModelScope.launch(block = DetectObjectsTask(this, startTime, null))
    }

    override val screenName: String
        get() = "remove_object"

    /** The erase session: the one the first upload, scan or erase opened (null before). */
    var sessionId: String?
        get() = pendingSessionId
        set(value) {
            pendingSessionId = value
        }

    /** The erase history under the name the screen reads. */
    val history: NavigationStack get() = editHistory

    /** The image id of the newest erase, or empty before the first one. */
    val imageId: String
        get() = editHistory.undoStack.peekOrNull()?.imageId.orEmpty()

    /** [imageId] in the form the compare button's analytics reads it. */
    fun currentImageId(): String = imageId

    /** The undo started last from the toolbar; a new undo cancels it first. */
    var undoJob: Job? = null

    /** The state flows under the names the erase and export steps use. */
    val _uiState: MutableStateFlow<RemoveObjectUiState> get() = uiState
    val _previewBitmap: MutableStateFlow<Bitmap?> get() = previewBitmap

    /** The picked photo ("input_uri"). */
    val inputUri: Uri
        @JvmName("inputUriValue") get() = imageUri

    fun getInputUri(): Uri = imageUri

    val imageUtils: ImageUtils get() = imageProcessor

    /** The scan uploads the picked photo through this, the scan and erase go through [objectRepository]. */
    val uploader: RemoveObjectUploader get() = RemoveObjectUploader(this)
    val objectRepository: EraseApi get() = sessionStore

    /** Analytics of the photo an erase session starts from. */
    val myAnalytics: RemoveObjectAnalytics get() = RemoveObjectAnalytics

    /** Object ids erased so far (every page of the undo stack), and their changes for the views. */
    val appliedObjects: ArrayList<String> get() = pendingMaskIds
    val appliedObjectsFlow = MutableSharedFlow<Set<String>>()

    /** The erased object ids for the views: after an erase, an undo, a redo or a revert. */
    val events3: Flow<Set<String>> = merge(eventFlow.map { it.toSet() }, appliedObjectsFlow)

    /** Whether no scan, resp. no erase, has succeeded yet (each starts its one-off step once). */
    var isFirstScan = true
    var firstRun = true

    /** The step an error leaves to retry ([RemoveMode], an export's [RetryCoroutine]). */
    var retryAction: Any? = null

    /**
     * An erase, scan or export failed with [errorCode]: without a connection (1600) the screen
     * shows the no-internet dialog, otherwise the error dialog; [action] is kept for a retry.
     */
    fun retry(errorCode: Int, action: Any) {
        retryAction = action
        setActionState(if (errorCode == 1600) ShowNetworkError else ShowLoadError)
    }

    /** A failed step's code handed to [retry] with the step it came from. */
    fun handleError(errorCode: Int, kind: ErrorKind) = retry(errorCode, kind)

    /** The preview under the name the erase step sets it by. */
    fun updatePreview(bitmap: Bitmap?) = updatePreviewBitmap(bitmap)

    /** Records an erase's answer as a history page (see [applyEraseResult]). */
    suspend fun applyEraseResponse(
        response: EraseObjectResponse,
        maskIds: List<String>,
        hasBrushStrokes: Boolean,
        hasRestoreStrokes: Boolean,
    ) = applyEraseResult(response, ArrayList(maskIds), hasBrushStrokes, hasRestoreStrokes)

    companion object {
        /** [applyEraseResponse] in the static form its continuation ([ApplyChangesContinuation]) resumes. */
        @JvmStatic
        suspend fun applyChanges(
            viewModel: RemoveObjectViewModel,
            response: EraseObjectResponse,
            maskIds: List<String>,
            hasBrushStrokes: Boolean,
            hasRestoreStrokes: Boolean,
        ) = viewModel.applyEraseResponse(response, maskIds, hasBrushStrokes, hasRestoreStrokes)
    }

    /** Counts one use of [service] today (the daily limit reads it). */
    fun trackAction(service: String) {
        viewModelScope.launch { DailyUsageIncrementer(service) }
    }

    /** Shows the picked photo again (no erase left in the history). */
    suspend fun restoreOriginal() {
        val bitmap = withContext(Dispatchers.IO) {
            ImageUtils.decodeSampledBitmap(imageUri, RemoteConfig.maxImageSize())
        }
        updatePreviewBitmap(bitmap)
    }

    /** How the manual tools draw: brush size, tool, brush or restore, auto AI, object picking. */
    val brushSettings = MutableStateFlow(BrushSettings())

    /** Whether the user has Pro; the screen's toolbar and removal tip follow it. */
    val pro: StateFlow<ProState> = AppPreferences.combinedCounterFlow()
        .map { ProState(it || AppPreferences.isPremium()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProState(AppPreferences.isPremium()))

    /** Whether the tools onboarding is asked for. */
    val toolsOnboardingVisible = MutableStateFlow(false)

    fun setRadiusBrush(radius: Int) {
        brushSettings.update { it.copy(radius = radius) }
    }

    fun setBrushType(type: PlusV2) {
        brushSettings.update { it.copy(tool = type) }
    }

    fun setBrushMode(mode: BrushMode) {
        brushSettings.update { it.copy(mode = mode) }
    }

    /** Whether the canvas currently holds a mask to erase (strokes or picked objects). */
    fun setMethodEraser(hasMask: Boolean) {
        brushSettings.update { it.copy(hasMask = hasMask) }
    }

    /** Whether brush strokes are on the canvas. */
    fun setBrush(active: Boolean) {
        uiState.update { it.copy(isBrushActive = active) }
    }

    /** Turns auto AI on; objects are detected the first time. */
    fun setAutoAiEnable() {
        brushSettings.update { it.copy(autoAi = true) }
        detectObjects()
    }

    fun setAutoAiDisable() {
        brushSettings.update { it.copy(autoAi = false) }
    }

    fun showToolsOnboarding() {
        toolsOnboardingVisible.update { true }
    }

    /**
     * Exports the current result at [quality] ([ExportImageCoroutine]); the screen ends with it.
     * [restoreMask] marks where the photo is put back: the picture's own pixels there are laid on
     * top (none: nothing).
     */
    fun exportImage(quality: ImageQuality, restoreMask: Bitmap?) {
        viewModelScope.launch {
            val restored = restoreMask?.let { withContext(Dispatchers.IO) { app.billing.restoredArea(it) } }
            ExportImageCoroutine(quality, restored ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
    }
}

/** The manual tools' drawing settings. */
data class BrushSettings(
    val radius: Int = 40,
    val tool: PlusV2 = PlusV2.BRUSH,
    val mode: BrushMode = BrushMode.BRUSH,
    val autoAi: Boolean = false,
    val hasMask: Boolean = false,
)

/** Whether the user has Pro. */
data class ProState(val isPro: Boolean)
