package ixvelio.app.remove.screen.aiart

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.SettingsRepository
import app.remove.premium.EditorViewModel
import de.GaltaVikApi
import errors.RestyleErrorKind
import ixvelio.app.remove.data.AnimeEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import Te.ImageActionHandler

/**
 * State of the AI art (anime style) screen: the style catalogue from [api], the chosen style and
 * the image picked for styling (saved state key "input_uri"; an optional "item_id" preselects a
 * style).
 */
class AiArtViewModel(
    billingManager: BillingManager,
    val settingsRepository: SettingsRepository,
    val context: Context,
    val api: GaltaVikApi,
    imageUtils: ImageUtils,
    val savedStateHandle: SavedStateHandle,
    imageActionHandler: ImageActionHandler,
) : EditorViewModel(imageUtils, billingManager, context, api), ImageActionHandler by imageActionHandler {

    override val featureKey: String
        get() = "anime"

    /** The hand-over to the try-on app that the styles' try-on button uses. */
    val tryOnLauncher = TryOnLauncher

    val state = MutableStateFlow(AiArtUiState(originalImagePath = originalImageUri().path.orEmpty()))
    val uiState: StateFlow<AiArtUiState> = state

    /** The picked image; throws if the screen was opened without "input_uri". */
    fun originalImageUri(): Uri = requireNotNull(savedStateHandle.get<Uri>("input_uri"))

    /** Loads the style catalogue into [state]. */
    fun loadStyles() {
        viewModelScope.launch { AiArtLoadStylesLambda(this@AiArtViewModel)() }
    }

    /** Marks [style] as the chosen one; choosing the current style again changes nothing. */
    fun selectStyle(style: AnimeEffect) {
        if (style == state.value.selectedStyle) return
        state.update { it.copy(selectedStyle = style) }
    }

    /** Flags the failure in the state and reports [errorCode] as a network, outage or other error. */
    fun handleError(errorCode: Int, kind: RestyleErrorKind) {
        state.update { it.copy(hasError = kind == RestyleErrorKind.GENERIC) }
        viewModelScope.launch { sendNetworkError(errorCode, null) }
    }
}
