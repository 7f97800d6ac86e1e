package paint

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

/**
 * A linear gradient brush (Compose's LinearGradient) built from Java: [colors] as boxed colors, [stops] or null for
 * even spacing, [start] and [end] as packed offsets (x in the high 32 bits, y in the low, as raw float bits) and
 * [tileMode] as TileMode's int (0 clamp, 1 repeated, 2 mirror, 3 decal).
 */
class LinearGradientBrush(
    colors: List<ColorDefaults>,
    stops: List<Float>?,
    start: Long,
    end: Long,
    tileMode: Int,
) : ShaderBrush() {

    private val gradient: ShaderBrush = run {
        val startOffset = unpack(start)
        val endOffset = unpack(end)
        val mode = when (tileMode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
        val composeColors = colors.map { Color(it.value.toULong()) }
        if (stops == null) {
            Brush.linearGradient(composeColors, startOffset, endOffset, mode)
        } else {
            Brush.linearGradient(*stops.zip(composeColors).toTypedArray(), start = startOffset, end = endOffset, tileMode = mode)
        } as ShaderBrush
    }

    override fun createShader(size: Size): Shader = gradient.createShader(size)

    override fun equals(other: Any?): Boolean = other is LinearGradientBrush && other.gradient == gradient

    override fun hashCode(): Int = gradient.hashCode()

    private companion object {
        fun unpack(packed: Long): Offset =
            Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
    }
}
