@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cards

import androidx.compose.material3.CardElevation
import androidx.compose.ui.unit.dp

/**
 * CardDefaults.cardElevation(defaultElevation, ...) with dp as floats; [mask] bits 2, 4, 8, 16 and 32
 * leave the pressed, focused, hovered, dragged and disabled elevations at the filled card's defaults
 * (0, 0, 1, 6 and 0 dp, as CardStyles.elevation).
 */
internal fun cardElevation(defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, dragged: Float, disabled: Float, mask: Int): CardElevation =
    CardElevation(
        defaultElevation.dp,
        (if (mask and 2 != 0) 0f else pressed).dp,
        (if (mask and 4 != 0) 0f else focused).dp,
        (if (mask and 8 != 0) 1f else hovered).dp,
        (if (mask and 16 != 0) 6f else dragged).dp,
        (if (mask and 32 != 0) 0f else disabled).dp,
    )
