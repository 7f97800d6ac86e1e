package app.removeobj.ui

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Render state for the screen; every field has a default, so a no-argument instance is the empty
 * state.
 */
data class RemoveObjectUiState(
    @JvmField val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val shouldShowSuggestionMessage: Boolean = false,
    val shouldShowVelvaVelSettingTooltip: Boolean = false,
    @JvmField val textMask: String? = null,
    @JvmField val wireMask: String? = null,
    val isTextRemoved: Boolean = false,
    val isWireRemoved: Boolean = false,
    val isProUser: Boolean = false,
    val isVelvaVelEnabled: Boolean = false,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val isBrushActive: Boolean = false,
    val isFeatureEnabled: Boolean = false,
) {
    /** The detected objects (the name the view model checks). */
    val objects: List<DetectObjectModel>? get() = detectedObjects

    /** Whether super erase is switched on (the name the view model toggles). */
    val isSettingEnabled: Boolean get() = isVelvaVelEnabled

    /** The fields under the names the state renderer (RenderUiStateCoroutine) reads. */
    @JvmField val selectedMaskIds: List<String> = suggestedObjectIds
    @JvmField val objectsFound: Boolean = shouldShowSuggestionMessage
    @JvmField val masksFound: Boolean = shouldShowVelvaVelSettingTooltip
    @JvmField val textMaskHidden: Boolean = isTextRemoved
    @JvmField val wireMaskHidden: Boolean = isWireRemoved
    @JvmField val velvaVel: Boolean = isVelvaVelEnabled

    /** Undo and redo availability under the names the history steps set. */
    fun copy(displayMode: Boolean, showShare: Boolean): RemoveObjectUiState = copy(canUndo = displayMode, canRedo = showShare)

    /** A scan's outcome under the names the scan step sets: objects, suggested ids and their message. */
    fun copy(
        results: List<DetectObjectModel>?,
        suggestions: List<String>,
        showSuggestion: Boolean,
        showPurchase: Boolean,
    ): RemoveObjectUiState = copy(
        detectedObjects = results,
        suggestedObjectIds = suggestions,
        shouldShowSuggestionMessage = showSuggestion,
        shouldShowVelvaVelSettingTooltip = showPurchase,
    )

    companion object {
        /**
         * copy in the compiled default form the Java callers use: an argument is taken where its
         * bit of [mask] is clear, the field is kept where it is set. The arguments stand for the
         * fields at bits 0-3 and 6-9 (the two mask strings at bits 4 and 5 are always kept).
         */
        @JvmStatic
        fun copy(
            state: RemoveObjectUiState,
            detectedObjects: List<DetectObjectModel>?,
            suggestedObjectIds: List<String>?,
            shouldShowSuggestionMessage: Boolean,
            shouldShowVelvaVelSettingTooltip: Boolean,
            isTextRemoved: Boolean,
            isWireRemoved: Boolean,
            isProUser: Boolean,
            isVelvaVelEnabled: Boolean,
            mask: Int,
        ): RemoveObjectUiState = state.copy(
            detectedObjects = if (mask and 1 == 0) detectedObjects else state.detectedObjects,
            suggestedObjectIds = if (mask and 2 == 0) suggestedObjectIds.orEmpty() else state.suggestedObjectIds,
            shouldShowSuggestionMessage = if (mask and 4 == 0) shouldShowSuggestionMessage else state.shouldShowSuggestionMessage,
            shouldShowVelvaVelSettingTooltip =
                if (mask and 8 == 0) shouldShowVelvaVelSettingTooltip else state.shouldShowVelvaVelSettingTooltip,
            isTextRemoved = if (mask and 64 == 0) isTextRemoved else state.isTextRemoved,
            isWireRemoved = if (mask and 128 == 0) isWireRemoved else state.isWireRemoved,
            isProUser = if (mask and 256 == 0) isProUser else state.isProUser,
            isVelvaVelEnabled = if (mask and 512 == 0) isVelvaVelEnabled else state.isVelvaVelEnabled,
        )
    }
}

/** The render state under the name the view model builds it by. */
typealias RemoveObjectUiModel = RemoveObjectUiState
