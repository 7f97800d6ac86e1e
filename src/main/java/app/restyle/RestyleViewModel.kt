package app.restyle

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pickup.ProcessingResult
import Te.ImageActionHandler

/**
 * State of the restyle screen: the picked image (saved state "input_uri") and the restyled one the
 * picker prepared ("uri"); [reload] asks the image-pick service for a new restyle of the original.
 */
class RestyleViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: GaltaVikApi,
    private val savedStateHandle: SavedStateHandle,
    private val imageActionHandler: ImageActionHandler,
) : EditorViewModel(imageUtils, billingManager, context, api) {

    override val featureKey: String
        get() = "restyle"

    private val state = MutableStateFlow(
        RestyleUiState(
            originalPath = savedStateHandle.get<Uri>("input_uri")?.path.orEmpty(),
            resultPath = savedStateHandle.get<Uri>("uri")?.path.orEmpty(),
        )
    )
    val uiState: StateFlow<RestyleUiState> = state

    /** Picks the style [styleId] of the styles list and restyles the original again. */
    fun selectStyle(styleId: String?) {
        state.update { it.copy(selectedStyleId = styleId) }
        reload()
    }

    /** Restyles the original again; a failure keeps the last result and sets [RestyleUiState.hasError]. */
    fun reload() {
        val original = savedStateHandle.get<Uri>("input_uri") ?: return
        if (state.value.isLoading) return
        state.update { it.copy(isLoading = true, hasError = false) }
        viewModelScope.launch {
            val result = try {
                imageActionHandler.processImage("restyle", original, null)
            } catch (e: Exception) {
                null
            }
            state.update {
                if (result is ProcessingResult) {
                    it.copy(resultPath = result.resultUri.path.orEmpty(), isLoading = false)
                } else {
                    it.copy(isLoading = false, hasError = true)
                }
            }
        }
    }
}
