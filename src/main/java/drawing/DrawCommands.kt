package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * DrawScope's drawRect and drawCircle in their compiled form with a defaults mask (bit 3 alpha,
 * bit 4 style, bit 6 blend mode), as the handle-image code calls them.
 */
object DrawCommands {

    /** drawRect(color, topLeft = Offset.Zero, size, alpha, blendMode); [size] is a packed Size. */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Color, size: Long, alpha: Float, blendMode: Int, mask: Int) {
        scope.drawRect(
            color = color,
            topLeft = Offset.Zero,
            size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt())),
            alpha = if (mask and 8 != 0) 1.0f else alpha,
            style = Fill,
            blendMode = if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
        )
    }

    /** drawCircle(color, radius, center, style); [center] is a packed Offset and a null style fills. */
    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Color, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        scope.drawCircle(
            color = color,
            radius = radius,
            center = Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits((center and 0xffffffffL).toInt())),
            style = if (mask and 16 != 0 || style == null) Fill else style,
        )
    }

    /** The BlendMode of its ordinal value (0 is Clear, 3 SrcOver). */
    private fun blendModeOf(value: Int): BlendMode = when (value) {
        0 -> BlendMode.Clear
        1 -> BlendMode.Src
        2 -> BlendMode.Dst
        4 -> BlendMode.DstOver
        5 -> BlendMode.SrcIn
        6 -> BlendMode.DstIn
        7 -> BlendMode.SrcOut
        8 -> BlendMode.DstOut
        9 -> BlendMode.SrcAtop
        10 -> BlendMode.DstAtop
        11 -> BlendMode.Xor
        12 -> BlendMode.Plus
        13 -> BlendMode.Modulate
        14 -> BlendMode.Screen
        15 -> BlendMode.Overlay
        16 -> BlendMode.Darken
        17 -> BlendMode.Lighten
        18 -> BlendMode.ColorDodge
        19 -> BlendMode.ColorBurn
        20 -> BlendMode.Hardlight
        21 -> BlendMode.Softlight
        22 -> BlendMode.Difference
        23 -> BlendMode.Exclusion
        24 -> BlendMode.Multiply
        25 -> BlendMode.Hue
        26 -> BlendMode.Saturation
        27 -> BlendMode.Color
        28 -> BlendMode.Luminosity
        else -> BlendMode.SrcOver
    }
}
