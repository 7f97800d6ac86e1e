package layoutkit

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** BorderStroke([width] dp, [color] packed). */
fun border(color: Long, width: Int): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
