package ixvelio.app.remove.screen.expression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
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
import ixvelio.app.remove.data.AIExpression
import kotlinx.coroutines.flow.MutableSharedFlow
import screenstate.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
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

    /** The app's image helper as the face crop job and the style request use it. */
    val imageUtils = ExpressionImages()

    /** Loads [originalUri]'s picture and gives it as the file uploaded with the first request. */
    inner class ExpressionImages {
        suspend fun loadBitmapFromUri(uri: Uri?): Bitmap? = ImageUtils.loadBitmapFromUri(uri)

        /** The photo's file when it is one, else a PNG copy of it. */
        suspend fun getInputImageFile(): File {
            val uri = originalUri
            if (uri?.scheme == "file") return File(uri.path!!)
            val bitmap = checkNotNull(loadBitmapFromUri(uri)) { "no photo" }
            return withContext(Dispatchers.IO) { ImageUtils.savePngFile(bitmap, "expression_input.png") }
        }
    }

    init {
        viewModelScope.launch { loadFaces() }
        viewModelScope.launch { loadExpressionStyles() }
        viewModelScope.launch { LoadStylesCoroutine(this@AiExpressionViewModel).invoke() }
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
        _uiState.update { it.copy(progressLoading = ExportErrorEvent(2132017194)) }
    }

    /** Reports a failed backend call to the screen. */
    fun handleError(result: CustomResult.Error<*>) {
        viewModelScope.launch { sendCustomError(result) }
    }

    /** Applies the selected style to the selected face through the expression service ([processStep]). */
    fun generateExpression() {
        viewModelScope.launch { processStep() }
    }

    /** The step the apply runs: the selected style on the selected face ([ApplyStyleRequest]). */
    suspend fun processStep(): Any? {
        val state = _uiState.value
        val face = state.selectedFace ?: return Unit
        val style = state.selectedStyle ?: return Unit
        ApplyStyleRequest(this, style, face).execute()
        return Unit
    }

    /** Sends one face to the expression service (the parts [ApplyStyleRequest] builds). */
    suspend fun requestExpression(
        sessionId: MultipartBody.Part,
        image: MultipartBody.Part?,
        templateId: MultipartBody.Part,
        sourceRatio: MultipartBody.Part,
        sampleRatio: MultipartBody.Part,
        returnOnlyFace: MultipartBody.Part,
        skipFaceEnhance: MultipartBody.Part,
        faceBox: MultipartBody.Part,
    ): AIExpression = galtaVikApi.processFaces(sessionId, image, templateId, sourceRatio, sampleRatio, returnOnlyFace, skipFaceEnhance, faceBox)

    /** A failed expression request: the progress ends and the failure is reported to the screen. */
    fun onRequestError(result: CustomResult.Error<*>) {
        _uiState.update { it.copy(progressLoading = null) }
        handleError(result)
    }

    /** Styled crops by face id and style id, under the name the style request keeps them by ([editedFaceCache]). */
    val styleCache: HashMap<String, AiExpressionFace> get() = editedFaceCache

    /** Records the state after an edit as a new undo step ([saveUndoState]). */
    fun updateHistory() = saveUndoState()

    /** Counts one use of [feature] towards its daily limit. */
    fun trackFeatureUsed(feature: String) = setProductId(feature)

    /** UI events for the screen (e.g. asking for the result again). */
    val uiEvent = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)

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
        return withContext(Dispatchers.IO) { ImageUtils.saveTempBitmapToUri(result)?.path?.let { Uri.fromFile(File(it)) } }
    }
}
