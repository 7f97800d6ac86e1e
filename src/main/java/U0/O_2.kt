package U0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's TextStyle in its shrunk form: [b] is copy with the default-argument mask, where a set bit
 * keeps the style's own value (bit 0 colour, bit 1 font size, bit 19 platform style).
 */
object O_2 {
    @JvmStatic
    fun b(
        style: TextStyle, color: Long, fontSize: TextUnit, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, lineHeightStyle: Any?,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
        platformStyle = if (mask and (1 shl 19) != 0) style.platformStyle else platformStyle,
    )

    /** The same copy with a font size given as its packed value (only passed with bit 1 set). */
    @JvmStatic
    fun b(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, lineHeightStyle: Any?,
        mask: Int,
    ): TextStyle = b(
        style, color, TextUnit.Unspecified, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        platformStyle, lineHeightStyle, mask or 2,
    )
}

/** The platform style the app's texts use: no extra font padding. */
@Suppress("DEPRECATION")
fun y_2(): PlatformTextStyle = PlatformTextStyle(includeFontPadding = false)
