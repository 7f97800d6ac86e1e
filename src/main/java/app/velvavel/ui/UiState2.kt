/*
 * Holds the erase editor's screen state as an immutable data class that is replaced through
 * copy(), and objects and selectedObjects are computed again on every read.
 */
package app.velvavel.ui

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.DetectObjectModel

internal data class UiState(
    val bitmap: Bitmap? = null,
    val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = Rb.v_2.a,
    val isScanning: Boolean = false,
    val isRemoving: Boolean = false,
    val navigateToResult: Boolean = false,
    val showTooltip: Boolean = false,
) {
    /** The objects found (none before the scan). */
    val objects: List<DetectObjectModel> get() = detectedObjects.orEmpty()

    /** The objects the scan suggests erasing, which the demo erases. */
    val selectedObjects: List<DetectObjectModel> get() = objects.filter { it.requiredMaskId in suggestedObjectIds }

    /**
     * Lists only the constructor properties, so the computed objects and selectedObjects never
     * appear in the string.
     */
    override fun toString(): String =
        "UiState(bitmap=$bitmap, detectedObjects=$detectedObjects, suggestedObjectIds=$suggestedObjectIds, isScanning=$isScanning, isRemoving=$isRemoving, navigateToResult=$navigateToResult, showTooltip=$showTooltip)"
}
