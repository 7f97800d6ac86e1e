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
import kotlinx.coroutines.Job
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
    private val repository: SelectiveSegmenter,
    private val savedStateHandle: SavedStateHandle
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {
    private val adjustmentsFlow: StateFlow<List<AdjustItem>> = toStateFlow(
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
    private val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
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
}
