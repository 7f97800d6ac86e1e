package ixvelio.app.remove.screen.expression

import ixvelio.app.remove.data.AIExpressionStyle

/**
 * Snapshot of the editable part of the UI state, used for undo and redo.
 */
data class AiExpressionUndoRedoState(
    val styleToFaces: Map<AIExpressionStyle, List<AiExpressionFace>>,
    val editedFaces: Map<AiExpressionFace, AiExpressionFace>,
    val selectedFace: AiExpressionFace?,
    val selectedStyle: AIExpressionStyle?
)
