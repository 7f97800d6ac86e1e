package layereditor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.billing.BillingManager
import app.billing.ImageUtils
import app.editor.callbacks.SaveGalleryUiModel
import app.network.RequestCall
import app.remove.premium.EditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.BitmapFactory

/**
 * View model of the layer (template) editor: the template being edited, the save popup state and
 * the undo/redo history of layer edits. The layers themselves live in the activity's preview and
 * layer list.
 */
class LayerEditorViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: BillingManager,
    context: Context,
    call: RequestCall,
) : EditorViewModel(bitmapHandler, subscriptionRepository, context, call) {

    override val featureKey: String = "snap_bg_editor"

    /** Whether the user has Pro; follows every subscription change. */
    val proState: StateFlow<Boolean> =
        AppPreferences.isPremiumFlow().stateIn(viewModelScope, SharingStarted.Eagerly, AppPreferences.isPremium())

    /** Id of the template being edited; set by the activity before any load starts. */
    var templateId: String? = null
        private set

    /** Save result of the composed picture and whether its popup is still to be shown. */
    val uiState = MutableStateFlow(SaveGalleryUiModel())

    /** The same save state, under the name the editor's callbacks use. */
    val template: MutableStateFlow<SaveGalleryUiModel>
        get() = uiState

    /** History of layer edits and resizes. */
    val undoRedoStack = LayerUndoRedoStack()

    /** The same history, under the name the editor's callbacks use. */
    val undoRedo: LayerUndoRedoStack
        get() = undoRedoStack

    /**
     * The history as it was when the composition was last saved (empty before the first save);
     * leaving with a different history asks for confirmation.
     */
    var savedLayerIds: List<Any> = emptyList()

    /** Whether the editor shows its loading dialog; clearing it hides the dialog. */
    @set:JvmName("updateIsLoading")
    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) setLoading(false) else resetState()
        }

    /** Ends the loading state (the dialog is hidden). */
    fun endLoading() {
        isLoading = false
    }

    fun updateTemplateId(id: String?) {
        templateId = id
    }

    /**
     * Writes [bitmap] to a temporary file off the main thread; null when it could not be written.
     */
    suspend fun saveTempBitmapToUri(bitmap: Bitmap): Uri? =
        withContext(Dispatchers.IO) { bitmapHandler.saveTempBitmapToUri(bitmap) }

    /** Records the current history as saved. */
    fun markSaved() {
        savedLayerIds = undoRedoStack.currentItems()
    }

    /**
     * Keeps a layer's picture with the template being edited: a uri naming a local file outside
     * the template's folder is copied into it (app storage, one folder per template id) and the
     * copy's uri answered; a picture already there, or one that is not a local file (a web
     * address), is used as it is. Null when the copy fails.
     */
    suspend fun uploadIfNeeded(uri: Uri): Uri? = withContext(Dispatchers.IO) {
        val path = uri.path
        val source = if (uri.scheme == null || uri.scheme == "file") path?.let(::File) else null
        if (source == null || !source.isFile) return@withContext uri
        val folder = File(application.filesDir, "layer_editor/" + (templateId ?: "template"))
        if (source.parentFile?.canonicalPath == folder.canonicalPath) return@withContext uri
        runCatching {
            folder.mkdirs()
            val copy = File(folder, UUID.randomUUID().toString() + "." + source.extension.ifEmpty { "png" })
            source.copyTo(copy, overwrite = true)
            Uri.fromFile(copy)
        }.getOrNull()
    }

    /** The last auto-light picture made for a layer; null until one is made. */
    val layerState = MutableStateFlow<AutoLightLayer?>(null)

    /**
     * Whether the premium presets are shown as locked: they are while the user has no Pro, and
     * hidden again as soon as a plan is bought.
     */
    val proPresetVisibility: StateFlow<Boolean> =
        proState.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, !proState.value)

    /**
     * Makes the auto-light picture of layer [layerId] from its picture [uri] (brightness lifted, as
     * the editors' auto light does) and publishes it as [layerState]; a picture that cannot be read
     * or written changes nothing.
     */
    fun replaceLayerImage(layerId: Int, uri: Uri) {
        viewModelScope.launch {
            val lit = withContext(Dispatchers.IO) {
                val source = runCatching {
                    application.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
                }.getOrNull() ?: return@withContext null
                val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
                val lift = AUTO_LIGHT_LIFT
                val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                    colorFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
                        1f, 0f, 0f, 0f, lift,
                        0f, 1f, 0f, 0f, lift,
                        0f, 0f, 1f, 0f, lift,
                        0f, 0f, 0f, 1f, 0f,
                    )))
                }
                Canvas(out).drawBitmap(source, 0f, 0f, paint)
                bitmapHandler.saveTempBitmapToUri(out)
            } ?: return@launch
            layerState.value = AutoLightLayer(layerId, lit)
        }
    }

    /** An auto-light picture ([uri]) made for the layer [layerId]. */
    data class AutoLightLayer(val layerId: Int, val uri: Uri)

    private companion object {
        /** Brightness added to each colour channel by auto light. */
        const val AUTO_LIGHT_LIFT = 20f
    }
}
