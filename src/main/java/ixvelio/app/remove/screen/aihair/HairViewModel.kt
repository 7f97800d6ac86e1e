/*
 * Runs the AI hair-style screen: one `uiState` flow holds the screen state, and `resultsByStyle`
 * caches each style's finished result. Selecting a style may call `processSelectedStyle`. That
 * method reuses a cached result unless regeneration is forced, asks for a reset when the weekly
 * limit is reached, and otherwise launches `transformHair`. `transformHair` reports its result
 * back through `putResult`. The picked image comes from the saved-state key "input_uri".
 */
package ixvelio.app.remove.screen.aihair

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.ImageUtils
import core.UserRepository
import app.remove.premium.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import Te.ImageActionHandler
import service.AiSkinProcessor
import ixvelio.app.remove.data.AIHairStyle

class HairViewModel constructor(
    imageUtils: ImageUtils,
    userRepository: UserRepository,
    context: Context,
    galtaVikProcessor: AiSkinProcessor,
    val savedStateHandle: SavedStateHandle,
    val imageUploader: ImageActionHandler,
) : EditorViewModel(imageUtils, userRepository, context, galtaVikProcessor) {

    /**
     * The screen state is replaced only through `update` with `copy`, so each change is a whole
     * new state value.
     */
    val uiState = MutableStateFlow(AiHairViewState())
    /**
     * Filled by `transformHair` after a successful response and read by `processSelectedStyle`
     * unless regeneration is forced.
     */
    val resultsByStyle = HashMap<AIHairStyle, AiHairResult>()

    /** The image helper the transform saves its results with. */
    val imageUtils: ImageUtils get() = ImageUtils

    /** The application context. */
    val context: Context get() = application

    init {
        // The temp image path is set before the three coroutines below start.
        uiState.update { it.copy(tempImagePath = ImageUtils.getTempImagePath()) }
        viewModelScope.launch { loadStyles() }
        viewModelScope.launch { observeResults() }
        viewModelScope.launch { observeSession() }
    }

    /**
     * Clears `loading` so `processSelectedStyle` accepts calls again; `transformHair` calls this
     * on every API error and on an undecodable output image.
     */
    fun resetProcessing() {
        uiState.update { it.copy(loading = null, isFailed = true) }
    }

    /**
     * `requireNotNull` throws `IllegalArgumentException` when the saved state has no "input_uri".
     */
    val inputUri: Uri
        get() = requireNotNull(savedStateHandle.get<Uri>("input_uri"))

    /** The picked image ([inputUri]), shown while the compare button is held. */
    fun originalImageUri(): Uri = inputUri

    fun processSelectedStyle(forceRegenerate: Boolean) {
        val style = uiState.value.selectedStyle
        // Does nothing while a request is running (`loading` non-null) or when no style is
        // selected, so repeated taps start no parallel transforms.
        if (uiState.value.loading == null && style != null) {
            if (!forceRegenerate) {
                // A cached style is shown again without a network call, with the refresh tooltip
                // hidden.
                resultsByStyle[style]?.let { result ->
                    putResult(result, result.imageId, showRefreshTooltip = false)
                    return
                }
            }
            // When the weekly limit is reached, `requestReset` runs instead of a transform.
            if (isWeeklyLimitReached) {
                requestReset()
            } else {
                viewModelScope.launch { transformHair(style) }
            }
        }
    }

    fun selectStyle(style: AIHairStyle?) {
        // Re-selecting the current style, including null twice, is a no-op.
        if (style == uiState.value.selectedStyle) {
            return
        }
        uiState.update {
            it.copy(
                selectedStyle = style,
            )
        }
        // Processing starts at once for a non-premium style, or for any style while the paywall is
        // visible. A premium style with the paywall hidden is only recorded. A null style also
        // passes this test, but `processSelectedStyle` then returns.
        if (style?.isPremium != true || uiState.value.isPaywallVisible) {
            processSelectedStyle(false)
        }
    }

    /**
     * Keeps one entry per style in `results`: a new result for an existing style replaces it in
     * place, and other styles are appended. The call also sets the current result and clears
     * `loading`.
     */
    fun putResult(result: AiHairResult, imageId: String, showRefreshTooltip: Boolean) {
        val results = uiState.value.results.toMutableList().also { existingResults ->
            val index = existingResults.indexOfFirst { r -> r.style == result.style }
            if (index != -1) {
                existingResults[index] = result
            } else {
                existingResults.add(result)
            }
        }
        uiState.update {
            it.copy(
                results = results,
                imageId = imageId,
                showRefreshTooltip = showRefreshTooltip,
                currentResult = result,
                loading = null
            )
        }
    }

    override val featureKey: String = "hair_ai"

}
