@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.ui.unit.dp

/** Material 3's CardElevation. */
typealias CardElevation = androidx.compose.material3.CardElevation

/** CardElevation of its six elevations (default, pressed, focused, hovered, dragged, disabled) in dp. */
fun CardElevation(
    defaultElevation: Float,
    pressedElevation: Float,
    focusedElevation: Float,
    hoveredElevation: Float,
    draggedElevation: Float,
    disabledElevation: Float,
): CardElevation = androidx.compose.material3.CardElevation(
    defaultElevation.dp, pressedElevation.dp, focusedElevation.dp, hoveredElevation.dp, draggedElevation.dp,
    disabledElevation.dp,
)
