package app.restyle

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.editor.state.BackgroundItemBinding
import app.editor.state.Restyle
import app.remove.premium.EditorViewModel
import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import Te.ImageActionHandler

/**
 * State of the restyle screen: the picked image (saved state "input_uri") as the picker prepared it
 * ("uri"), the backend's styles, and the image restyled with the picked one (through the editor's
 * restyle processor, [BackgroundItemBinding]).
 */
class RestyleViewModel(
    private val imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    private val api: GaltaVikApi,
    private val savedStateHandle: SavedStateHandle,
    private val imageActionHandler: ImageActionHandler,
) : EditorViewModel(imageUtils, billingManager, context, api) {

    override val featureKey: String
        get() = "restyle"

    /** The image restyled: the prepared pick, else the pick itself. */
    private val original: Uri? get() = savedStateHandle.get<Uri>("uri") ?: savedStateHandle.get<Uri>("input_uri")

    private val state = MutableStateFlow(RestyleUiState(originalPath = original?.path.orEmpty(), resultPath = ""))
    val uiState: StateFlow<RestyleUiState> = state

    init {
        reload()
    }

    /** Picks the style [styleId] of the styles list and restyles the original with it. */
    fun selectStyle(styleId: String?) {
        if (styleId == state.value.selectedStyleId && state.value.resultPath.isNotEmpty()) return
        state.update { it.copy(selectedStyleId = styleId) }
        reload()
    }

    /**
     * Loads the styles when there are none yet, and restyles the original with the picked style
     * (when one is picked); a failure keeps the last result and sets [RestyleUiState.hasError].
     */
    fun reload() {
        val original = original ?: return
        if (state.value.isLoading) return
        val styleId = state.value.selectedStyleId
        state.update { it.copy(isLoading = true, hasError = false) }
        viewModelScope.launch {
            if (state.value.styles.isEmpty()) {
                when (val styles = L_2.i0 { api.getRestyleStyles() }) {
                    is CustomResult.Success -> state.update { it.copy(styles = styles.data.styles.orEmpty(), stylesFailed = false) }
                    is CustomResult.Error -> {
                        state.update { it.copy(stylesFailed = true, isLoading = false) }
                        sendNetworkError(styles.errorCode, null)
                        return@launch
                    }
                }
            }
            if (styleId == null) {
                state.update { it.copy(isLoading = false) }
                if (state.value.selectedStyleId != null) reload()
                return@launch
            }
            val result = try {
                BackgroundItemBinding(imageUtils, api, Restyle(original, styleId)).fetchResult() as Uri?
            } catch (e: Exception) {
                null
            }
            state.update {
                if (result != null) it.copy(resultPath = result.path.orEmpty(), isLoading = false)
                else it.copy(isLoading = false, hasError = true)
            }
            if (result == null) sendNetworkError(1400, null)
            if (state.value.selectedStyleId != styleId) reload()
        }
    }
}
