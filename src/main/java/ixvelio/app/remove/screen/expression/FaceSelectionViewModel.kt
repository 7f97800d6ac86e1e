package ixvelio.app.remove.screen.expression

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.SettingsRepository
import app.network.GaltaVikApi
import app.remove.premium.SubscriptionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Face selection before AI expression, for a photo with more faces than the expression screen
 * takes: the faces of the photo at "input_uri" (boxes under "face_bounding_boxes"), of which the
 * user picks up to [MAX_SELECTED_FACES].
 */
class FaceSelectionViewModel(
    context: Context,
    val savedStateHandle: SavedStateHandle,
    galtaVikApi: GaltaVikApi,
    billingManager: BillingManager,
    val settingsRepository: SettingsRepository,
) : SubscriptionViewModel(ImageUtils, billingManager, context, galtaVikApi) {

    private val _uiState = MutableStateFlow(FaceSelectionUiState())

    val uiState: StateFlow<FaceSelectionUiState> = _uiState.asStateFlow()

    /** The photo the faces are in. */
    val inputUri: Uri? get() = savedStateHandle.get<Uri>("input_uri")

    /** Crops every face box of the photo, enlarged around the face, into a face of the list ([FaceRectEnlarger]); none is selected yet. */
    private suspend fun loadFaces() {
        if (inputUri == null) return
        FaceRectEnlarger(this).enlargeFaces()
    }

    /** The photo's state as the face crop step reads it. */
    val savedState: SavedStateHandle get() = savedStateHandle
    val imageUri: Uri get() = inputUri!!
    val imageLoader: ImageUtils get() = ImageUtils

    /** Each face's crop box mapped to the box the face finder gave for it. */
    val rectMap = HashMap<Rect, Rect>()

    /** The screen state under the name the face crop step updates it by. */
    val faceSelection: MutableStateFlow<FaceSelectionUiState> get() = _uiState

    init {
        viewModelScope.launch { loadFaces() }
    }

    /**
     * Selects [face], or unselects it when it is selected; a face beyond [MAX_SELECTED_FACES] is
     * not added.
     */
    fun toggleFace(face: AiExpressionFace) {
        _uiState.update { state ->
            when {
                face in state.selectedFaces -> state.copy(selectedFaces = state.selectedFaces - face)
                state.selectedFaces.size >= MAX_SELECTED_FACES -> state
                else -> state.copy(selectedFaces = state.selectedFaces + face)
            }
        }
    }

    /** The face finder's boxes of the selected faces, in the order the faces are listed. */
    fun selectedFaceBoxes(): ArrayList<Rect> {
        val state = _uiState.value
        return ArrayList(state.faces.filter { it in state.selectedFaces }.map { Rect(rectMap[it.rect] ?: it.rect) })
    }

    companion object {
        /** The most faces the expression screen edits at once. */
        const val MAX_SELECTED_FACES = 3
    }
}
