package ixvelio.app.remove.screen.selective

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.remove.premium.EditorViewModel
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.SelectiveSegmenter
import filter.AdjustType
import filter.BrightnessType
import filter.ContrastType
import filter.SaturationType
import filter.SharpnessType
import filter.VignetteType
import filter.WarmthType
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import segmentation.SegmentEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import undo.UndoStack

/**
 * Holds per-selection adjustments for one image; selections come from segmenting the image whose
 * Uri is saved under "input_uri".
 */
class SelectiveEditViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
    val repository: SelectiveSegmenter,
    val savedStateHandle: SavedStateHandle
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {
    val adjustmentsFlow: StateFlow<List<AdjustItem>> = toStateFlow(
        flow {
            // Only Range and Vignette pass an explicit 0..100 range; Range also starts at 50.
            val items = listOf(
                AdjustItem(
                    "Range",
                    AdjustType(),
                    R.string.range,
                    R.drawable.img_range_splash,
                    0f,
                    100f,
                    50f
                ),
                AdjustItem(
                    "Brightness",
                    BrightnessType(),
                    R.string.brightness,
                    R.drawable.img_brightness_splash
                ),
                AdjustItem(
                    "Contrast",
                    ContrastType(1.0f),
                    R.string.contrast,
                    R.drawable.img_contrast_splash
                ),
                AdjustItem(
                    "Warmth",
                    WarmthType(),
                    R.string.warmth_cc,
                    R.drawable.img_wamr_splash
                ),
                AdjustItem(
                    "Saturation",
                    SaturationType(),
                    R.string.saturation,
                    R.drawable.img_staturation_splash
                ),
                AdjustItem(
                    "Vignette",
                    VignetteType(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 1.0f, 1.0f),
                    R.string.vignette,
                    R.drawable.img_vinglle_spalsh,
                    0f,
                    100f
                ),
                AdjustItem(
                    "Sharpness",
                    SharpnessType(),
                    R.string.sharpness,
                    R.drawable.img_sharp_splash
                )
            )
            // Emitted once; the list never changes afterwards.
            emit(items)
        },
        emptyList<AdjustItem>()
    )

    private val resultFlow: StateFlow<EditorScreenState> = toStateFlow(
        flow<EditorScreenState> {
            // Any failure, including a missing "input_uri", becomes Failed rather than being
            // thrown.
            val result = runCatching {
                repository.loadSegments(
                    savedStateHandle.get<Uri>("input_uri")
                        ?: throw IllegalArgumentException("Required value was null.")
                )
            }
            // Exactly one of Success or Failed is emitted; Loading stays until then.
            result.getOrNull()?.let {
                emit(Success(it))
            }
            result.exceptionOrNull()?.let {
                emit(Failed)
            }
        }, Loading
    )

    val mutableUiState = MutableStateFlow(SelectiveEditorUiState())
    val uiState = mutableUiState.asStateFlow()

    override val featureKey: String
        get() = "selective_edit"
    /**
     * Capacity 3 limits how many snapshots the stack holds.
     */
    private val undoStack = UndoStack<SelectiveEditorUndoRedoState>(3)
    /**
     * Replay 1 gives a late collector the most recent edit signal.
     */
    private val editEvents = MutableSharedFlow<Unit>(replay = 1)
    val editEventsFlow = editEvents.asSharedFlow()
    /**
     * The extra buffer slot lets tryEmit succeed without a collector while one request is pending.
     */
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    internal val refreshRequestsFlow = refreshRequests.asSharedFlow()
    private val loadingState = MutableStateFlow(false)
    internal val loadingStateFlow = loadingState.asStateFlow()
    var pendingSnapshot: SelectiveEditorUndoRedoState? = null
    private var editJob: Job? = null
    internal lateinit var contentRect: RectF

    /**
     * contentRect is stored here, so the lateinit field is unset until this runs at least once.
     */
    fun buildEntries(contentRect: RectF): EditorUiState {
        this.contentRect = contentRect
        val selected = uiState.value.selectedMaskPoint
        val entries = EditorUiState()
        // Entry keys are list indexes, so reordering maskPoints changes which key each selection
        // has.
        uiState.value.maskPoints.forEachIndexed { index, entity ->
            val adjusts = entity.adjusts
            val brightness = mapAdjustValue(adjusts[CornerShapeType.Brightness.key], CornerShapeType.Brightness)
            val contrast = mapAdjustValue(adjusts[CornerShapeType.Contrast.key], CornerShapeType.Contrast)
            val saturation = mapAdjustValue(adjusts[CornerShapeType.Saturation.key], CornerShapeType.Saturation)
            val warmth = mapAdjustValue(adjusts[CornerShapeType.Warmth.key], CornerShapeType.Warmth)
            val vignette = mapAdjustValue(adjusts[CornerShapeType.Vignette.key], CornerShapeType.Vignette)
            val sharpness = mapAdjustValue(adjusts[CornerShapeType.Sharpness.key], CornerShapeType.Sharpness)
            when (entity) {
                is AutoSelection -> {
                    val params = SplashNavigateState(
                        brightness, contrast, saturation, warmth, vignette, sharpness, false
                    )
                    entries.addEntry(index.toString(), entity.entity.maskBitmap, params, false)
                }
                is ManualSelection -> {
                    // Anchor position relative to the displayed image bounds
                    val x = (entity.x - contentRect.left) / contentRect.width()
                    val y = (entity.y - contentRect.top) / contentRect.height()
                    val params = SplashNavigateState(
                        brightness, contrast, saturation, warmth, vignette, sharpness,
                        true, x, y, entity.radius, entity.anchorColor, 0.78f
                    )
                    // The overlay shows only on the selected manual selection while the loading
                    // timer runs.
                    val showOverlay = loadingStateFlow.value && entity == selected
                    entries.addEntry(index.toString(), null, params, showOverlay)
                }
            }
        }
        return entries
    }

    /**
     * Records the state before the edit, then signals the edit to collectors.
     */
    fun pushSnapshot() {
        undoStack.push(
            SelectiveEditorUndoRedoState(
                maskPoints = uiState.value.maskPoints,
                selectedMaskPoint = uiState.value.selectedMaskPoint
            )
        )
        redoStack.clear()
        editEvents.tryEmit(Unit)
    }

    fun restartLoadingTimer() {
        // Restarting cancels the previous timer, so loading clears only 1 s after the last call.
        editJob?.cancel(null)
        editJob = viewModelScope.launch {
            loadingState.update { true }
            delay(1000L)
            loadingState.update { false }
        }
    }

    fun replaceEntity(entity: SelectiveEntity) {
        val nextPoints = uiState.value.maskPoints.toMutableList()
        val index = nextPoints
            .indexOfFirst { it.id == entity.id }
        // An id not in the list makes index -1 and the set throws, so the entity must already be
        // present.
        nextPoints[index] = entity
        mutableUiState.update {
            it.copy(
                maskPoints = nextPoints,
                selectedMaskPoint = entity
            )
        }
    }

    // Rescales a slider value from the item's range into the adjustment's own range
    fun mapAdjustValue(value: Float?, adjust: CornerShapeType): Float {
        // Until the adjustment list is emitted, or when the key has no item, the adjustment's
        // default is returned.
        val item = adjustmentsFlow.value.firstOrNull { it.key == adjust.key } ?: return adjust.defaultValue
        val min = adjust.min
        // Normalises against the slider range, then stretches into [adjust.min, adjust.max]; the
        // *100/100 cancels out. Example: a value of 75 on 0..100 into -1..1 gives 2 * 0.75 - 1 =
        // 0.5. A slider with equal min and max divides by zero.
        return (adjust.max - min) * (((value ?: item.value) - item.min) / (item.max - item.min) * 100f) / 100f + min
    }

    private val imageUtils = imageUtils
    private val inputImage = MutableStateFlow<Bitmap?>(null)
    private val redoStack = ArrayList<SelectiveEditorUndoRedoState>()
    private val navigation = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

    /** The edited image's Uri once it is exported; the screen closes on it. */
    val navigationEvents: SharedFlow<Uri> = navigation.asSharedFlow()

    /** The adjust menu's items (emitted once). */
    val adjustItems: StateFlow<List<AdjustItem>> get() = adjustmentsFlow

    /** The adjust menu items under the name the point board uses. */
    val adjustments: StateFlow<List<AdjustItem>> get() = adjustmentsFlow

    /** Whether the selection being edited is an automatic (segment) one. */
    val isAutoMode: Flow<Boolean> = uiState.map { it.selectedMaskPoint is AutoSelection }.distinctUntilChanged()

    /** The segments found in the image, in the order the service returned them. */
    val segmentEntities: Flow<List<SegmentEntity>> = resultFlow.map { state ->
        (state as? Success)?.entities.orEmpty().filterIsInstance<AutoSelection>().map { it.entity }
    }

    /** The segment of the selection being edited, when it is an automatic one. */
    val selectedSegmentEntity: Flow<SegmentEntity?> =
        uiState.map { (it.selectedMaskPoint as? AutoSelection)?.entity }.distinctUntilChanged()

    /** Emits whenever the picture or a selection changes, so the screen redraws the filter. */
    val filterUpdates: Flow<Unit> = merge(combine(inputImage, uiState, loadingStateFlow) { _, _, _ -> }, refreshRequestsFlow)

    /** More than eight points were asked for; the extra point is not added. */
    val maxPointsEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Decodes the image saved under "input_uri" for the canvas. */
    suspend fun loadInputImage() {
        val uri = savedStateHandle.get<Uri>("input_uri") ?: return
        inputImage.value = withContext(Dispatchers.IO) { imageUtils.decodeSampledBitmap(uri, MAX_IMAGE_SIZE) }
    }

    /** Keeps the state before a slider drag, once per drag, for [commitEdit]. */
    fun beginEdit() {
        if (pendingSnapshot == null) {
            pendingSnapshot = SelectiveEditorUndoRedoState(uiState.value.maskPoints, uiState.value.selectedMaskPoint)
        }
    }

    /** A finished drag: the state kept by [beginEdit] goes on the undo stack. */
    fun commitEdit() {
        val snapshot = pendingSnapshot ?: return
        pendingSnapshot = null
        undoStack.push(snapshot)
        redoStack.clear()
        editEvents.tryEmit(Unit)
    }

    /** A dragged selection takes the place of its earlier state; the state before the drag is kept for [commitSelection]. */
    fun updateSelection(selection: SelectiveEntity) {
        beginEdit()
        replaceEntity(selection)
    }

    /** Ends one drag step: the state kept by [updateSelection] goes on the undo stack. */
    fun commitSelection() = commitEdit()

    fun undo() {
        val previous = undoStack.pop() ?: return
        redoStack.add(SelectiveEditorUndoRedoState(uiState.value.maskPoints, uiState.value.selectedMaskPoint))
        restore(previous)
    }

    fun redo() {
        val next = redoStack.removeLastOrNull() ?: return
        undoStack.push(SelectiveEditorUndoRedoState(uiState.value.maskPoints, uiState.value.selectedMaskPoint))
        restore(next)
    }

    private fun restore(state: SelectiveEditorUndoRedoState) {
        mutableUiState.update { it.copy(maskPoints = state.maskPoints, selectedMaskPoint = state.selectedMaskPoint) }
        editEvents.tryEmit(Unit)
    }

    /** After points were added or moved: the selected point's overlay shows for a moment. */
    fun updateOverlays() = restartLoadingTimer()

    /** After points were added or moved: asks for the preview to be redrawn. */
    fun updatePreview() {
        refreshRequests.tryEmit(Unit)
    }

    /** The same as [updateOverlays] and [updatePreview], under the names the point menu uses. */
    fun refreshMaskPoints() = updateOverlays()
    fun refreshSelection() = updatePreview()

    /** A drag on the mask point board that moved a point: the overlays and the preview follow it. */
    fun onBoardMoved() {
        updateOverlays()
        updatePreview()
    }

    init {
        viewModelScope.launch {
            resultFlow.collect { state ->
                if (state is Success) {
                    // Only a successful load replaces maskPoints; Failed leaves the current list.
                    mutableUiState.update { it.copy(maskPoints = state.entities) }
                }
            }
        }
    }

    /** The application context, which the export saves through. */
    val context: Context = context

    /** The editor state, as the adjust menu follows it. */
    val readonlyState: StateFlow<SelectiveEditorUiState> get() = uiState

    /** Whether an undo or a redo step is there, as the header's buttons show. */
    val history = History()

    inner class History {
        fun canUndo(): Boolean = !undoStack.isEmpty()
        fun canRedo(): Boolean = redoStack.isNotEmpty()
    }

    /** The segments detected in the picture, as the screen's segment list and overlay show them. */
    val segmentState: Flow<DetectedSegmentEntitiesUiState> = resultFlow.map { state ->
        when (state) {
            Loading -> DetectedSegmentEntitiesUiState.Loading
            Failed -> DetectedSegmentEntitiesUiState.Error
            is Success -> DetectedSegmentEntitiesUiState.Success(state.entities.filterIsInstance<AutoSelection>().map { it.entity })
        }
    }

    private companion object {
        /** Longest side the picture is decoded at. */
        const val MAX_IMAGE_SIZE = 2048
    }
}
