package app.util

import app.editor.AiEffectUiState
import app.editor.AiEffectUndoRedoState

/** The part of the AI effect state an edit snapshot keeps for undo and redo. */
fun AiEffectUiState.toUndoRedoState(): AiEffectUndoRedoState =
    AiEffectUndoRedoState(inputUri, selectedStyle, aiEffectResult)
