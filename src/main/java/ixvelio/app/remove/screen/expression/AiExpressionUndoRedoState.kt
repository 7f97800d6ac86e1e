/*
 * Holds the four face-editing fields that AiExpressionUiState also carries: the per-face styles,
 * the edited faces and the current selection, without its flags.
 */
package ixvelio.app.remove.screen.expression

import ixvelio.app.remove.data.AIExpressionStyle
import java.util.UUID

data class AiExpressionUndoRedoState(
    @JvmField val styleToFaces: Map<AiExpressionFace, AIExpressionStyle?>,
    @JvmField val editedFaces: Map<UUID, AiExpressionFace?>,
    @JvmField val selectedFace: AiExpressionFace?,
    @JvmField val selectedStyle: AIExpressionStyle?
)
