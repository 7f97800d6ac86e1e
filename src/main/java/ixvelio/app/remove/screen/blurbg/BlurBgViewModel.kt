package ixvelio.app.remove.screen.blurbg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.EraseApi
import app.billing.ImageUtils
import app.network.GaltaVikApi
import app.remove.premium.EditorViewModel
import app.billing.SettingsRepository
import filters.AdjustmentItem
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The blur-background editor: the backend cuts the object out of the picture ([process]), the
 * chosen blur filter is applied to the picture as the background, and the sharp object is drawn
 * over it. Filter choices and intensities are kept for undo/redo; done saves the composed picture.
 */
class BlurBgViewModel(
    billingManager: BillingManager,
    val settingsRepository: SettingsRepository,
    context: Context,
    private val api: GaltaVikApi,
    private val eraseApi: EraseApi,
    private val dependencies: BlurBgDependencies,
) : EditorViewModel(ImageUtils, billingManager, context, api) {

    override val featureKey: String = "blur_background"

    private val _imageUri = MutableStateFlow<Uri?>(null)

    /** The picture being edited; set once by the screen from its intent. */
    val imageUri: StateFlow<Uri?> = _imageUri.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    private val _uiState = MutableStateFlow(
        BlurBgUiState(blurFilters = (dependencies.state as Lazy<*>).value as List<AdjustmentItem>)
    )
    internal val uiState: StateFlow<BlurBgUiState> = _uiState.asStateFlow()

    /** The object's mask saved as a picture, for the mask editor; null until the cut-out is done. */
    var maskUri: Uri? = null
        private set

    private var original: Bitmap? = null
    private var mask: Bitmap? = null

    private val history = ArrayList<UndoRedoState>()
    private var historyIndex = -1

    /** Starts editing [uri]; a second call with the same picture changes nothing. */
    fun setImage(uri: Uri) {
        if (_imageUri.value == uri) return
        _imageUri.value = uri
        viewModelScope.launch { process(this@BlurBgViewModel, uri) }
    }

    /** Picks [filter] (null: no blur) with its current intensity and renders it. */
    fun selectFilter(filter: AdjustmentItem?) {
        _uiState.update { it.copy(selectedFilter = filter) }
        applyBlur()
    }

    /** The slider moved: the selected filter takes [value] as its intensity, shown on release. */
    fun updateBlur(value: Float) {
        _uiState.update { state ->
            val selected = state.selectedFilter ?: return@update state
            val updated = selected.copy(intensity = value)
            state.copy(
                selectedFilter = updated,
                blurFilters = state.blurFilters.map { if (it.id == updated.id) updated else it },
                blurAdjustment = state.blurAdjustment ?: BlurAdjustment(value),
            )
        }
    }

    /** Renders the current filter and records the choice for undo. */
    fun applyBlur() {
        record()
        viewModelScope.launch { render() }
    }

    fun undo() {
        if (historyIndex <= 0) return
        historyIndex--
        restore(history[historyIndex])
    }

    fun redo() {
        if (historyIndex >= history.size - 1) return
        historyIndex++
        restore(history[historyIndex])
    }

    /** Uses the mask edited in the mask editor: the object is cut out along it from now on. */
    suspend fun applyMask(uri: Uri) {
        val edited = withContext(Dispatchers.IO) { ImageUtils.loadBitmapFromUri(uri) } ?: return
        mask = edited
        maskUri = uri
        render()
    }

    /** The composed picture saved as a file, or null when nothing was rendered yet or saving failed. */
    suspend fun saveResult(): Uri? {
        val state = _uiState.value
        val background = state.backgroundBitmap ?: return null
        val objectImage = state.objectBitmap
        return withContext(Dispatchers.Default) {
            val result = if (objectImage != null) BlurRenderer.compose(background, objectImage) else background
            // A file uri, as the editor reads its result by.
            ImageUtils.saveTempBitmapToUri(result, "blur_bg", Bitmap.CompressFormat.JPEG)?.path?.let { Uri.fromFile(java.io.File(it)) }
        }
    }

    private fun record() {
        val state = _uiState.value
        val entry = UndoRedoState(
            state.blurFilters.associateWith { it.intensity.toInt() },
            state.selectedFilter,
        )
        // A new choice drops the redo steps after the current one.
        while (history.size > historyIndex + 1) history.removeAt(history.size - 1)
        history.add(entry)
        historyIndex = history.size - 1
        _uiState.update { it.copy(canUndo = historyIndex > 0, canRedo = false) }
    }

    private fun restore(entry: UndoRedoState) {
        _uiState.update { state ->
            state.copy(
                blurFilters = state.blurFilters.map { item ->
                    val intensity = entry.intensities.entries.firstOrNull { it.key.id == item.id }?.value
                    if (intensity != null) item.copy(intensity = intensity.toFloat()) else item
                },
                selectedFilter = entry.selectedFilter,
                canUndo = historyIndex > 0,
                canRedo = historyIndex < history.size - 1,
            )
        }
        viewModelScope.launch { render() }
    }

    /** Blurs the picture with the selected filter and cuts the object out along the mask. */
    private suspend fun render() {
        val source = original ?: return
        val filter = _uiState.value.selectedFilter
        if (filter == null) {
            _uiState.update { it.copy(backgroundBitmap = null, objectBitmap = null, blurAdjustment = null) }
            return
        }
        _uiState.update { it.copy(isLoading = true) }
        val currentMask = mask
        val (background, objectImage) = withContext(Dispatchers.Default) {
            BlurRenderer.blur(source, filter.type, filter.intensity) to
                currentMask?.let { BlurRenderer.cutOut(source, it) }
        }
        _uiState.update {
            it.copy(backgroundBitmap = background, objectBitmap = objectImage, isLoading = false, blurAdjustment = null)
        }
    }

    /** Small previews of every filter at its intensity, for the filter strip. */
    private suspend fun renderThumbnails(source: Bitmap) {
        val side = 160
        val scale = side.toFloat() / maxOf(source.width, source.height)
        val small = Bitmap.createScaledBitmap(
            source,
            (source.width * scale).toInt().coerceAtLeast(1),
            (source.height * scale).toInt().coerceAtLeast(1),
            true,
        )
        val thumbnails = withContext(Dispatchers.Default) {
            _uiState.value.blurFilters.associateWith { BlurRenderer.blur(small, it.type, it.intensity) }
        }
        _uiState.update { it.copy(thumbnails = thumbnails) }
    }

    private fun decodeBase64(data: String): Bitmap? = runCatching {
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()

    companion object {
        /** Longest side the picture is worked on at. */
        const val MAX_SIZE = 1536

        /**
         * Loads the picture ([input], or the current one when null), asks the backend to cut out
         * its object and keeps the cut-out's alpha as the mask (also saved as [maskUri]). Without
         * a cut-out the whole picture is blurred.
         */
        @JvmStatic
        suspend fun process(vm: BlurBgViewModel, input: Any?) {
            val uri = input as Uri? ?: vm.imageUri.value ?: return
            vm._uiState.update { it.copy(isLoading = true) }
            val source = withContext(Dispatchers.IO) { ImageUtils.decodeSampledBitmap(uri, MAX_SIZE) }
            if (source == null) {
                vm._uiState.update { it.copy(isLoading = false) }
                return
            }
            vm.original = source
            vm.renderThumbnails(source)
            val removal = withContext(Dispatchers.IO) {
                val saved = ImageUtils.saveTempBitmapToUri(source, "blur_origin", Bitmap.CompressFormat.JPEG)
                val file = File(saved?.path ?: return@withContext null)
                val part = MultipartBody.Part.createFormData(
                    "input_image", file.name, file.asRequestBody("image/jpeg".toMediaType())
                )
                com.facebook.internal.L_2.j0 { vm.api.removeBg(part) }
            }
            // A failed removal is reported as the app reports a failed request (its error dialog).
            if (removal is CustomResult.Error) vm.sendCustomError(removal)
            val cutOut = (removal as? CustomResult.Success)?.data?.outputImage?.let { vm.decodeBase64(it) }
            if (cutOut != null) {
                val scaled = vm.eraseApi.resizeMask(cutOut, source.width, source.height)
                vm.mask = scaled
                vm.maskUri = withContext(Dispatchers.IO) {
                    ImageUtils.saveTempBitmapToUri(scaled, "blur_mask", Bitmap.CompressFormat.PNG)
                }
            }
            vm._uiState.update { it.copy(isLoading = false) }
            vm.render()
        }
    }
}
