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
)
