/*
 * Records an AI effect result in aiEffectState, then acts on its type: an error is logged as a
 * Throwable built from its message, a success marks the feature applied and applies the output
 * image, and any other state does nothing.
 */
package app.editor

import app.billing.DefaultAiEffect
import app.billing.EditorSelection
import app.billing.ErrorResult
import app.billing.InProgressResult
import app.billing.SuccessResult
import kotlinx.coroutines.flow.update
import logging.AppLogger

internal suspend fun handleAiEffectResultCoroutine(result: EditorSelection,editor: EditorViewModel) {
    // State is updated before the branch for every result, so progress and errors are stored too.
    editor.aiEffectState.update { state -> state.copy(selectionResult = result) }

    when (result) {
        is ErrorResult -> {
            AppLogger.logException(Throwable(result.message))
        }
        is SuccessResult -> {
            editor.onFeatureApplied("ai_effect")
            editor.applyEditedImage(result.output, "ai_effect", false)
        }
        // Nothing to apply for these states
        is InProgressResult, DefaultAiEffect -> {
        }
    }
}
