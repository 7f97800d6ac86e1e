package previewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.core.graphics.createBitmap
import androidx.lifecycle.viewModelScope
import app.billing.BitmapManager
import app.billing.SubscriptionRepository
import app.network.RequestCall
import app.remove.premium.SubscriptionViewModel
import filter.AutoLightFilter
import filter.TransformFilter
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuType
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the passport photo preview. It holds the cut-out photo and two kinds of edits: in
 * transform mode the selected tool rotates the photo (slider in degrees) or flips it (slider past
 * zero flips), in light mode the auto-light tool brightens it (slider 0..100). [previewImage] is
 * the edited photo, or the untouched one while [setShowOriginalImage] is on.
 */
class PassportOpacityController(
    bitmapHandler: BitmapManager,
    subscriptionRepository: SubscriptionRepository,
    private val appContext: Context,
    call: RequestCall,
) : SubscriptionViewModel(bitmapHandler, subscriptionRepository, appContext, call) {

    private val transformMode = MutableStateFlow(true)
    val isTransformMode: StateFlow<Boolean> = transformMode.asStateFlow()

    private val preview = MutableStateFlow<Bitmap?>(null)
    val previewImage: StateFlow<Bitmap?> = preview.asStateFlow()

    private var source: Bitmap? = null
    private var selectedItem: FilterItem? = null
    private var showOriginal = false

    private var rotation = 0f
    private var flipVertical = false
    private var flipHorizontal = false
    private var autoLight = 0
    private var opacity = 100

    /** Loads the cut-out photo and shows it unedited. */
    fun setRemovedImageData(data: NorviTraRemovedImageData) {
        viewModelScope.launch {
            source = withContext(Dispatchers.IO) { decode(data.objectUri) }
            render()
        }
    }

    fun onAdjustItemSelected(item: FilterItem?) {
        selectedItem = item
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
        when (item.filter) {
            is TransformFilter -> when (item.menuType) {
                AdjustMenuType.FLIP_VERTICAL -> flipVertical = value > 0
                AdjustMenuType.FLIP_HORIZONTAL -> flipHorizontal = value > 0
                else -> rotation = value.toFloat()
            }
            is AutoLightFilter -> autoLight = value.coerceIn(0, 100)
        }
        render()
    }

    /** The photo's opacity in percent (0 to 100) over the preview background. */
    fun updateOpacity(value: Int) {
        opacity = value.coerceIn(0, 100)
        render()
    }

    private fun render() {
        val src = source ?: return
        if (showOriginal) {
            preview.value = src
            return
        }
        viewModelScope.launch {
            preview.value = withContext(Dispatchers.Default) { edit(src) }
        }
    }

    private fun edit(src: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            postScale(if (flipHorizontal) -1f else 1f, if (flipVertical) -1f else 1f, src.width / 2f, src.height / 2f)
            postRotate(rotation, src.width / 2f, src.height / 2f)
        }
        val out = createBitmap(src.width, src.height)
        val lift = autoLight * 0.4f
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
            alpha = opacity * 255 / 100
            colorFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, lift,
                0f, 1f, 0f, 0f, lift,
                0f, 0f, 1f, 0f, lift,
                0f, 0f, 0f, 1f, 0f,
            )))
        }
        Canvas(out).drawBitmap(src, matrix, paint)
        return out
    }

    private fun decode(uri: Uri): Bitmap? = runCatching {
        val decoded = ImageDecoder.decodeBitmap(ImageDecoder.createSource(appContext.contentResolver, uri)) { decoder, _, _ ->
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        }
        decoded
    }.getOrNull()
}
