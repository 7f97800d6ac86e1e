package previewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.core.graphics.createBitmap
import androidx.lifecycle.viewModelScope
import app.billing.BitmapManager
import app.billing.SubscriptionRepository
import app.network.RequestCall
import app.remove.premium.SubscriptionViewModel
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuType
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.menuType
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import app.norvitra.removebg.ApplyFilterBlendCoroutine
import app.norvitra.removebg.EditorScreenState
import app.norvitra.removebg.LoadPreviewBitmapCoroutine
import app.norvitra.removebg.RemoveBackgroundResultCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the passport photo preview. It holds the cut-out photo and two kinds of edits: in
 * transform mode the selected tool rotates the photo (slider in degrees) or flips it (slider past
 * zero flips), in light mode the auto-light tool blends the backend's retouch of it over it (slider
 * 0..100, [previewBitmap]). [previewImage] is the edited photo, or the untouched one while [setShowOriginalImage] is on.
 */
class PassportOpacityController(
    bitmapHandler: BitmapManager,
    subscriptionRepository: SubscriptionRepository,
    private val appContext: Context,
    call: RequestCall,
) : SubscriptionViewModel(bitmapHandler, subscriptionRepository, appContext, call) {

    /** The image helpers the preview's loading, blending and export use. */
    val imageUtils: BitmapManager = bitmapHandler

    /** The backend the auto-light retouch goes through. */
    val repository: RequestCall = call

    /** The cut-out the preview was opened with. */
    lateinit var data: NorviTraRemovedImageData

    /** The cut-out as loaded, before any filter. */
    lateinit var noFilterBitmap: Bitmap

    /** The retouched (auto-light) cut-out; null until the retouch has answered. */
    var filterBitmap: Bitmap? = null

    /** Whether the auto-light filter is blended over the cut-out. */
    var filterEnabled = false

    /** How strongly the filter shows over the cut-out, in percent. */
    var blendOpacity = 100

    /** Whether the retouch is running; the screen's loading state follows it. */
    @get:JvmName("isRetouchLoading")
    @set:JvmName("setRetouchLoading")
    var loading = false
        set(value) {
            field = value
            setLoading(value)
        }

    /** The retouch's screen state; a fresh one after a failed retouch. */
    var state = EditorScreenState()

    /** The cut-out with the filter blended in ([ApplyFilterBlendCoroutine]); the preview edits it. */
    val previewBitmap = MutableStateFlow<Bitmap?>(null)

    /** Blends the filter over the cut-out as [filterEnabled] and [blendOpacity] say. */
    fun updatePreview() {
        viewModelScope.launch { ApplyFilterBlendCoroutine(this@PassportOpacityController).run() }
    }

    /**
     * Auto light at [value] percent (the light entry's value as it is picked, then its slider): the
     * filter is on and, the first time, the backend's retouch of the cut-out is started
     * ([RemoveBackgroundResultCoroutine]); [ApplyFilterBlendCoroutine] blends it at [blendOpacity].
     */
    fun setAdjustValue(value: Int) {
        filterEnabled = true
        blendOpacity = value.coerceIn(0, 100)
        when {
            filterBitmap != null -> updatePreview()
            !loading && ::noFilterBitmap.isInitialized -> {
                loading = true
                viewModelScope.launch { RemoveBackgroundResultCoroutine(this@PassportOpacityController).run() }
            }
        }
    }

    /** The retouch has answered (or failed): loading ends; without a retouched image the filter stays off. */
    fun notifyDone() {
        loading = false
        if (filterBitmap == null) filterEnabled = false
    }

    private val transformMode = MutableStateFlow(true)
    val isTransformMode: StateFlow<Boolean> = transformMode.asStateFlow()

    private val preview = MutableStateFlow<Bitmap?>(null)
    val previewImage: StateFlow<Bitmap?> = preview.asStateFlow()

    private var source: Bitmap? = null
    private var selectedItem: FilterItem? = null
    private var showOriginal = false
    private var renderJob: Job? = null

    private var rotation = 0f
    private var flipVertical = false
    private var flipHorizontal = false

    /** Loads the cut-out photo and shows it unedited. */
    fun setRemovedImageData(data: NorviTraRemovedImageData) {
        this.data = data
        viewModelScope.launch { LoadPreviewBitmapCoroutine(this@PassportOpacityController, data).run() }
    }

    /**
     * Picking auto light turns the filter on, retouching the cut-out on the backend the first time
     * ([RemoveBackgroundResultCoroutine]); picking another tool or none turns it off.
     */
    fun onAdjustItemSelected(item: FilterItem?) {
        selectedItem = item
        if (item?.menuType == AdjustMenuType.AUTO_LIGHT) {
            setAdjustValue(item.value.toInt())
        } else {
            filterEnabled = false
            if (::noFilterBitmap.isInitialized) updatePreview()
        }
    }

    fun switchMode() {
        transformMode.value = !transformMode.value
        selectedItem = null
    }

    fun setShowOriginalImage(show: Boolean) {
        showOriginal = show
        render()
    }

    /** Applies the slider [value] to the selected tool; with no tool selected an error is sent. */
    fun updateAdjustValue(value: Int) {
        val item = selectedItem
        if (item == null) {
            sendEvent(AdjustValueError())
            return
        }
        when (item.menuType) {
            AdjustMenuType.FLIP_VERTICAL -> flipVertical = value > 0
            AdjustMenuType.FLIP_HORIZONTAL -> flipHorizontal = value > 0
            AdjustMenuType.ROTATE -> rotation = value.toFloat()
            AdjustMenuType.AUTO_LIGHT -> {
                setAdjustValue(value)
                return
            }
        }
        render()
    }

    /** The adjust slider's strength in percent: the auto light's blend ([blendOpacity], which the blend reads). */
    fun updateOpacity(value: Int) {
        blendOpacity = value.coerceIn(0, 100)
        if (::noFilterBitmap.isInitialized) updatePreview()
    }

    private fun render() {
        renderJob?.cancel()
        val src = source ?: return
        if (showOriginal) {
            preview.value = src
            return
        }
        renderJob = viewModelScope.launch {
            preview.value = withContext(Dispatchers.Default) { edit(src) }
        }
    }

    private fun edit(src: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            postScale(if (flipHorizontal) -1f else 1f, if (flipVertical) -1f else 1f, src.width / 2f, src.height / 2f)
            postRotate(rotation, src.width / 2f, src.height / 2f)
        }
        val out = createBitmap(src.width, src.height)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        Canvas(out).drawBitmap(src, matrix, paint)
        return out
    }

    // Declared last, so every property above is set before the first emission is drawn.
    init {
        viewModelScope.launch {
            previewBitmap.collect {
                source = it
                render()
            }
        }
    }

}
