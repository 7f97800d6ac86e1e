package ixvelio.app.remove.screen.expression

import events.ExportErrorEvent
import ixvelio.app.remove.data.AIExpressionStyle

/**
 * Defaults describe an empty, idle screen: no styles or faces, nothing selected, not loading and
 * no error.
 */
data class AiExpressionUiState(
    val isProUser: Boolean = false,
    val styles: List<AIExpressionStyle> = emptyList(),
    val faces: List<AiExpressionFace> = emptyList(),
    val styleToFaces: Map<AIExpressionStyle, List<AiExpressionFace>> = emptyMap(),
    val editedFaces: Map<AiExpressionFace, AiExpressionFace> = emptyMap(),
    val selectedFace: AiExpressionFace? = null,
    val selectedStyle: AIExpressionStyle? = null,
    val isLoadingStyle: Boolean = false,
    val isLoadStyleFailed: Boolean = false,
    val progressLoading: ExportErrorEvent? = null,
    val hasError: Boolean = false
)
