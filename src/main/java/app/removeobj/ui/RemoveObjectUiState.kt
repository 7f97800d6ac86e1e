package app.removeobj.ui

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * [RemoveObjectUiModel]'s copy in the compiled default form the Java callers use: an argument is
 * taken where its bit of [mask] is clear, the field is kept where it is set. The arguments stand for
 * the fields at bits 0-3 and 6-9 (the two mask strings at bits 4 and 5 are always kept).
 */
object RemoveObjectUiState {
    @JvmStatic
    fun copy(
        state: RemoveObjectUiModel,
        detectedObjects: List<DetectObjectModel>?,
        suggestedObjectIds: List<String>?,
        shouldShowSuggestionMessage: Boolean,
        shouldShowVelvaVelSettingTooltip: Boolean,
        isTextRemoved: Boolean,
        isWireRemoved: Boolean,
        isProUser: Boolean,
        isVelvaVelEnabled: Boolean,
        mask: Int,
    ): RemoveObjectUiModel = state.copy(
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
