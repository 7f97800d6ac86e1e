/*
 * Holds the detected faces and the ones the user picked, both empty by default.
 */
package ixvelio.app.remove.screen.expression

data class FaceSelectionUiState(
    val faces: List<AiExpressionFace> = emptyList(),
    val selectedFaces: Set<AiExpressionFace> = emptySet()
)
