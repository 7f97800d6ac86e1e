package ixvelio.app.remove.screen.expression

/** The AI expression screen's state under the name the passport support screens use. */
typealias AIExpressionUiState = AiExpressionUiState

/** The undo/redo snapshot of that state under the name the passport support screens use. */
typealias ExpressionUiState = AiExpressionUndoRedoState
