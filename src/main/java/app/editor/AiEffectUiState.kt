package app.editor

import android.net.Uri
import app.billing.EditorSelection
import app.core.NoEffect
import ixvelio.app.remove.data.AiEffectStyle

/**
 * Holds the AI effect panel state; NoEffect means no effect result is applied.
 */
data class AiEffectUiState(
    val inputUri: Uri? = null,
    val isLoadingStyle: Boolean = false,
    val isLoadStyleFailed: Boolean = false,
    val styles: List<AiEffectStyle> = emptyList(),
    val selectedStyle: AiEffectStyle? = null,
    val aiEffectResult: EditorSelection = NoEffect,
    /** An effect request is running. */
    val isProcessing: Boolean = false,
    /** Code of the last failed request, null when none failed. */
    val error: Int? = null,
    /** The save dialog is to be offered for a new result. */
    val showSaveDialog: Boolean = false,
) {
    /** The loaded effect styles under the name the quick-access tab checks. */
    val effects: List<AiEffectStyle> get() = styles

    /** The state with the applied style ([selectedStyle]) and the result replaced, as the undo action resets them. */
    fun copy(appliedStyle: AiEffectStyle?, aiEffectResult: EditorSelection = this.aiEffectResult): AiEffectUiState =
        copy(selectedStyle = appliedStyle, aiEffectResult = aiEffectResult)
}
