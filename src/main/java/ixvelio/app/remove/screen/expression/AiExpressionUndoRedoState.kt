package ixvelio.app.remove.screen.expression

import ixvelio.app.remove.data.AIExpressionStyle

/**
 * Snapshot of the editable part of the UI state, used for undo and redo.
 */
data class AiExpressionUndoRedoState(
    @JvmField val styleToFaces: Map<AIExpressionStyle, List<AiExpressionFace>>,
    @JvmField val editedFaces: Map<AiExpressionFace, AiExpressionFace>,
    @JvmField val selectedFace: AiExpressionFace?,
    @JvmField val selectedStyle: AIExpressionStyle?
)
