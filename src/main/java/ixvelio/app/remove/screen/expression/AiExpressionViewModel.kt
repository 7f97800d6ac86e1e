package ixvelio.app.remove.screen.expression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.billing.SettingsRepository
import app.network.GaltaVikApi
import app.network.RequestCall
import app.preferences.AppPreferences
import app.remove.premium.EditorViewModel
import editorbase.EditorUndoRedoManager
import events.ExportErrorEvent
import flow.FlowFactory
import flow.MutableState
import flow.ReadOnlyStateFlow
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ixvelio.app.remove.network.model.CustomResult

/**
 * AI expression screen: the faces found in the photo at "input_uri" (boxes under
 * "face_bounding_boxes"), the expression styles from the backend, and one edited crop per face for
 * the style chosen for it; edits are recorded for undo/redo.
 */
class AiExpressionViewModel(
    context: Context,
    val savedStateHandle: SavedStateHandle,
    galtaVikApi: GaltaVikApi,
    billingManager: BillingManager,
    val settingsRepository: SettingsRepository,
) : EditorViewModel(ImageUtils, billingManager, context, galtaVikApi) {
    override val featureKey: String = "ai_expression"

    @JvmField
    val _uiState: MutableState<AiExpressionUiState> =
        FlowFactory.createState(AiExpressionUiState(isProUser = AppPreferences.isPremium()))

    /** The writable screen state (the same state as [_uiState]). */
    val mutableUiState: MutableState<AiExpressionUiState> get() = _uiState

    @JvmField
    val uiState: ReadOnlyStateFlow<AiExpressionUiState> = ReadOnlyStateFlow(_uiState)

    @JvmField
    val undoRedo = EditorUndoRedoManager<AiExpressionUndoRedoState>()

    /** Styled crops already generated, keyed by face id followed by style id. */
    val editedFaceCache = HashMap<String, AiExpressionFace>()

    /** The backend session; the photo is uploaded only with the first request. */
    var sessionId: String? = null

    /** The API the style list is read from. */
    val repository: RequestCall get() = galtaVikApi

    /** The photo being edited. */
    val originalUri: Uri? get() = savedStateHandle.get<Uri>("input_uri")

    /** The photo being edited ([originalUri]), as the face crop job reads it. */
    fun getSourceUri(): Uri? = originalUri

    /** The app's image helper the face crop job loads the photo with. */
    val imageUtils: ImageUtils get() = ImageUtils

    init {
        viewModelScope.launch { loadFaces() }
        viewModelScope.launch { loadExpressionStyles() }
    }

    /** Crops every face box of the photo, enlarged around the face, into a face of the screen; the first one is selected. */
    private suspend fun loadFaces() {
        if (originalUri == null) return
        // Each box is enlarged around the face before it is cropped (EnlargeFaceRectsJob).
        EnlargeFaceRectsJob(this).execute()
    }

    /** Makes [face] the face the styles apply to. */
    fun selectFace(face: AiExpressionFace) {
        _uiState.update { it.copy(selectedFace = face) }
    }

    /** Re-reads the user's plan, e.g. when the screen comes back from the upgrade screen. */
    fun refreshState() {
        _uiState.update { it.copy(isProUser = AppPreferences.isPremium()) }
    }

    /** Shows the screen's loading overlay. */
    fun showLoading() {
        _uiState.update { it.copy(progressLoading = ExportErrorEvent()) }
    }

    /** Reports a failed backend call to the screen. */
    fun handleError(result: CustomResult.Error<*>) {
        viewModelScope.launch { sendCustomError(result) }
    }

    /** Applies the selected style to the selected face through the expression service. */
    fun generateExpression() {
        val state = _uiState.value
        val face = state.selectedFace ?: return
        val style = state.selectedStyle ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(progressLoading = ExportErrorEvent(), hasError = false) }
            val edited = try {
                requestExpression(face, style.id)
            } catch (e: Exception) {
                null
            }
            if (edited == null) {
                _uiState.update { it.copy(progressLoading = null, hasError = true) }
                return@launch
            }
            editedFaceCache["${face.id}${style.id}"] = edited
            _uiState.update { it.copy(editedFaces = it.editedFaces + (face.id to edited), progressLoading = null) }
            saveUndoState()
        }
    }

    /** Sends one face to the service; answers the styled crop, or null when the answer can't be read. */
    private suspend fun requestExpression(face: AiExpressionFace, styleId: String): AiExpressionFace? {
        val config = RemoteConfig.aiExpressionConfig()
        val image = if (sessionId == null) {
            val uri = originalUri ?: return null
            val bitmap = ImageUtils.loadBitmapFromUri(uri) ?: return null
            val file = withContext(Dispatchers.IO) { ImageUtils.savePngFile(bitmap, "expression_input.png") }
            MultipartBody.Part.createFormData("input_image", file.name, file.asRequestBody("image/png".toMediaType()))
        } else {
            null
        }
        val box = "[${face.rect.left}, ${face.rect.top}, ${face.rect.right}, ${face.rect.bottom}]"
        val result = galtaVikApi.processFaces(
            MultipartBody.Part.createFormData("session_id", sessionId.orEmpty()),
            image,
            MultipartBody.Part.createFormData("template_id", styleId),
            MultipartBody.Part.createFormData("source_ratio", config.sourceRatio.toString()),
            MultipartBody.Part.createFormData("sample_ratio", config.sampleRatio.toString()),
            MultipartBody.Part.createFormData("return_only_face", "true"),
            MultipartBody.Part.createFormData("skip_face_enhance", (config.skipFaceEnhance ?: false).toString()),
            MultipartBody.Part.createFormData("face_box", null, box.toRequestBody("text/plain".toMediaType())),
        )
        val bitmap = result.image ?: return null
        val numbers = result.faceBox.removePrefix("[").removeSuffix("]").split(",").mapNotNull { it.trim().toIntOrNull() }
        if (numbers.size != 4) return null
        sessionId = result.sessionId ?: sessionId
        return AiExpressionFace(face.uuid, Rect(numbers[0], numbers[1], numbers[2], numbers[3]), bitmap)
    }

    /** Records the editable part of the state as a new undo step. */
    fun saveUndoState() {
        val state = _uiState.value
        undoRedo.push(AiExpressionUndoRedoState(state.faceStyles, state.editedFaces, state.selectedFace, state.selectedStyle))
    }

    /** The apply button: styles the selected face with the selected style. */
    fun onApplyClicked() {
        generateExpression()
    }

    /** Pastes every edited face onto the photo and saves it; answers the saved file, or null. */
    suspend fun saveResult(): Uri? {
        val uri = originalUri ?: return null
        val source = ImageUtils.loadBitmapFromUri(uri) ?: return null
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        _uiState.value.editedFaces.values.filterNotNull().forEach { face ->
            canvas.drawBitmap(face.image, null, face.rect, null)
        }
        return withContext(Dispatchers.IO) { ImageUtils.saveTempBitmapToUri(result) }
    }
}
