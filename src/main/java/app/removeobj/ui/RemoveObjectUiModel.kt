package app.removeobj.ui

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Render state for the screen; every field has a default, so a no-argument instance is the empty
 * state.
 */
data class RemoveObjectUiModel(
    val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val shouldShowSuggestionMessage: Boolean = false,
    val shouldShowVelvaVelSettingTooltip: Boolean = false,
    val textMask: String? = null,
    val wireMask: String? = null,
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
}
