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
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.BitmapFactory
import brush.BrushMode
import drawing.PlusV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences
import ixvelio.app.remove.network.model.EraseObjectResponse
import util.peekOrNull
import imaging.BitmapDecoder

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

    /** The erase session for analytics: the newest page's session, else the pending one. */
    val sessionId: String
        get() = editHistory.undoStack.peekOrNull()?.sessionId ?: pendingSessionId ?: ""

    /** The erase history under the name the screen reads. */
    val history: NavigationStack get() = editHistory

    /** The image id of the newest erase, or empty before the first one. */
    val imageId: String
        get() = editHistory.undoStack.peekOrNull()?.imageId.orEmpty()

    /** [imageId] in the form the compare button's analytics reads it. */
    fun currentImageId(): String = imageId

    /** The undo started last from the toolbar; a new undo cancels it first. */
    var undoJob: Job? = null

    /**
     * Takes back the newest erase: its page moves to the redo stack, the preview shows the page
     * before it (the picked image when none is left), and its removed objects are no longer
     * reported as removed.
     */
    suspend fun undo() {
        if (editHistory.undoStack.isEmpty()) return
        val page = editHistory.undoStack.pop()
        editHistory.redoStack.push(page)
        val previous = editHistory.undoStack.peekOrNull()?.imageUrl
        val bitmap = withContext(Dispatchers.IO) {
            if (previous != null) {
                BitmapDecoder.decodeBase64(previous)
            } else {
                ImageUtils.decodeSampledBitmap(imageUri, RemoteConfig.maxImageSize())
            }
        }
        updatePreviewBitmap(bitmap)
        pendingMaskIds.removeAll(page.removedIds.toSet())
        eventFlow.emit(pendingMaskIds.toList())
        uiState.update { it.copy(canUndo = editHistory.canUndo(), canRedo = editHistory.canRedo()) }
    }

    /**
     * Applies again the newest undone erase: its page goes back on the undo stack, the preview
     * shows its image, and its removed objects are reported as removed again.
     */
    suspend fun redo() {
        if (editHistory.redoStack.isEmpty()) return
        val page = editHistory.redoStack.pop()
        editHistory.undoStack.push(page)
        val bitmap = withContext(Dispatchers.IO) { BitmapDecoder.decodeBase64(page.imageUrl) }
        updatePreviewBitmap(bitmap)
        pendingMaskIds.addAll(page.removedIds)
        eventFlow.emit(pendingMaskIds.toList())
        uiState.update { it.copy(canUndo = editHistory.canUndo(), canRedo = editHistory.canRedo()) }
    }

    /**
     * Takes back every erase (the popup's revert): both history stacks are emptied, the preview
     * shows the picked image again and no object is reported as removed.
     */
    suspend fun revert() {
        editHistory.undoStack.clear()
        editHistory.redoStack.clear()
        val bitmap = withContext(Dispatchers.IO) {
            ImageUtils.decodeSampledBitmap(imageUri, RemoteConfig.maxImageSize())
        }
        updatePreviewBitmap(bitmap)
        pendingMaskIds.clear()
        eventFlow.emit(pendingMaskIds.toList())
        uiState.update { it.copy(canUndo = editHistory.canUndo(), canRedo = editHistory.canRedo()) }
    }

    /** How the manual tools draw: brush size, tool, brush or restore, auto AI, object picking. */
    val brushSettings = MutableStateFlow(BrushSettings())

    /** Whether the user has Pro; the screen's toolbar and removal tip follow it. */
    val pro: StateFlow<ProState> = AppPreferences.combinedCounterFlow()
        .map { ProState(it || AppPreferences.isPremium()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProState(AppPreferences.isPremium()))

    /** Whether the tools onboarding is asked for. */
    val toolsOnboardingVisible = MutableStateFlow(false)

    /** Images exported by [exportImage], ready to hand back. */
    val exportedImage = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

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
     * Saves the current result for handing back. Where [restoreMask] is painted the original
     * photo is put back; HIGH caps the longer side at its size.
     */
    fun exportImage(quality: ImageQuality, restoreMask: Bitmap?) {
        val preview = previewBitmap.value ?: return
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) {
                var result = preview.copy(Bitmap.Config.ARGB_8888, true)
                if (restoreMask != null) {
                    val original = appContext.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
                    if (original != null) {
                        // The original is cut to the mask, then laid over the result.
                        val restored = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(restored)
                        canvas.drawBitmap(Bitmap.createScaledBitmap(original, result.width, result.height, true), 0f, 0f, null)
                        val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
                        canvas.drawBitmap(Bitmap.createScaledBitmap(restoreMask, result.width, result.height, true), 0f, 0f, maskPaint)
                        Canvas(result).drawBitmap(restored, 0f, 0f, null)
                    }
                }
                if (quality == ImageQuality.HIGH) {
                    result = imageProcessor.scaleToFit(result, quality.value) ?: result
                }
                imageProcessor.saveTempBitmapToUri(result)
            }
            if (uri != null) {
                exportedImage.emit(uri)
            }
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
