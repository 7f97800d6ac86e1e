package ixvelio.app.remove.screen.expression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.SettingsRepository
import app.network.GaltaVikApi
import app.remove.premium.SubscriptionViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    init {
        viewModelScope.launch { loadFaces() }
    }

    /** Crops every face box of the photo into a face of the list; none is selected yet. */
    private suspend fun loadFaces() {
        val uri = inputUri ?: return
        val faces = withContext(Dispatchers.IO) {
            val bitmap = ImageUtils.loadBitmapFromUri(uri) ?: return@withContext emptyList()
            val boxes = savedStateHandle.get<List<Rect>>("face_bounding_boxes") ?: emptyList()
            boxes.mapNotNull { box ->
                val rect = Rect(box)
                if (!rect.intersect(0, 0, bitmap.width, bitmap.height) || rect.isEmpty) return@mapNotNull null
                AiExpressionFace(UUID.randomUUID(), rect, Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()))
            }
        }
        _uiState.update { it.copy(faces = faces, selectedFaces = emptySet()) }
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

    /** The boxes of the selected faces, in the order the faces are listed. */
    fun selectedFaceBoxes(): ArrayList<Rect> {
        val state = _uiState.value
        return ArrayList(state.faces.filter { it in state.selectedFaces }.map { Rect(it.rect) })
    }

    companion object {
        /** The most faces the expression screen edits at once. */
        const val MAX_SELECTED_FACES = 3
    }
}
