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

    /** Marks [style] as the chosen one and styles the picture with it; choosing the current style again changes nothing. */
    fun selectStyle(style: AnimeEffect) {
        if (style == state.value.selectedStyle) return
        state.update { it.copy(selectedStyle = style) }
        processSelectedStyle()
    }

    /** The chosen style's result: shown again from [resultCache], else made by the server; ignored while one is being made. */
    fun processSelectedStyle() {
        val style = state.value.selectedStyle ?: return
        if (state.value.progressLoading != null) return
        val cached = resultCache[style]
        if (cached != null) showResult(cached, cached.resultId, false)
        else viewModelScope.launch { AiArtTransformLambda(this@AiArtViewModel, style)() }
    }

    /** Results made so far, by style. */
    val resultCache = HashMap<AnimeEffect, AiArtResult>()

    /** The image helper results are saved with. */
    val imageLoader: ImageUtils = imageUtils

    /** Prepares the picked image for upload (through the picker's image handling). */
    val repository: AiArtViewModel get() = this

    /** Prepares the image at [uri] (or [file]) for [service] as the working copy that is uploaded. */
    suspend fun upload(service: String, uri: Uri, file: java.io.File?) = processImage(service, uri, file)

    /** The image being styled: the picked one. */
    fun currentInputUri(): Uri = originalImageUri()

    /** No transform runs any more (it failed or ended). */
    fun resetTransformState() {
        state.update { it.copy(progressLoading = null) }
    }

    /** Shows [result] (made from server image [imageId]), with the refresh tooltip when [showTooltip]. */
    fun showResult(result: AiArtResult, imageId: String, showTooltip: Boolean) {
        state.update { it.copy(currentResult = result, imageId = imageId, showRefreshTooltip = showTooltip, progressLoading = null) }
    }

    /** A transform for [service] was used: it counts towards the tool's usage. */
    fun refreshHistory(service: String) = setProductId(service)

    /** Hands a one-off message to the screen. */
    fun emitEvent(event: AiArtErrorEvent) = sendEvent(event)

    init {
        viewModelScope.launch { AiArtLaunchLambda(this@AiArtViewModel)() }
    }

    /** Flags the failure in the state and reports [errorCode] as a network, outage or other error. */
    fun handleError(errorCode: Int, kind: RestyleErrorKind) {
        state.update { it.copy(hasError = kind == RestyleErrorKind.GENERIC) }
        viewModelScope.launch { sendNetworkError(errorCode, null) }
    }
}
