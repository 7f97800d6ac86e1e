package app.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A drawing step run on a draw scope at an offset. */
typealias UiState = (DrawScope, Offset) -> Unit
