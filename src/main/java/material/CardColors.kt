package material

import androidx.compose.ui.graphics.Color

/** Material 3's CardColors. */
typealias CardColors = androidx.compose.material3.CardColors

/**
 * CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) from
 * colours given as Color or in their packed (Long) form.
 */
fun CardColors(containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any): CardColors =
    androidx.compose.material3.CardColors(
        colorOf(containerColor), colorOf(contentColor), colorOf(disabledContainerColor), colorOf(disabledContentColor),
    )

private fun colorOf(value: Any): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> throw IllegalArgumentException("Not a colour: $value")
}
