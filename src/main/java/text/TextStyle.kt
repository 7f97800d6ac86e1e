@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A type-scale entry as the theme builds it from Java: colour, size, weight, family, letter
 * spacing and line height, packed as Compose passes them (colour 0 means unspecified); [style] is
 * the Compose TextStyle. The int and the mask of the compiled call leave every other attribute at
 * its default.
 */
class TextStyle(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: font.FontFamily?,
    letterSpacing: Long,
    @Suppress("UNUSED_PARAMETER") unset: Int,
    lineHeight: Long,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    @JvmField
    val style = androidx.compose.ui.text.TextStyle(
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = TextUnit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily?.family,
        letterSpacing = TextUnit(letterSpacing),
        lineHeight = TextUnit(lineHeight),
    )
}
