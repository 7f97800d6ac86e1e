package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder in its compiled form: sizes in dp as floats, the tint as a packed
 * colour, the blend mode as its int; [mask] bits 32 and 64 leave the tint (unspecified) and the blend
 * mode (SrcIn) at their defaults.
 */
class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (mask and 64 != 0) BlendMode.SrcIn else blendModeOf(tintBlendMode),
        autoMirror = autoMirror,
    )

    /** Builder.build(): the finished vector. */
    fun build(): ImageVector = builder.build()

    companion object {
        /** Builder.addPath(pathData, fill = [fill]) with the other path attributes at their defaults. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, pathData: List<*>, fill: Brush?) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(pathData = pathData as List<PathNode>, fill = fill)
        }

        /** The blend mode whose int value is [value] (a BlendMode hashes to its value); SrcIn if none. */
        private fun blendModeOf(value: Int): BlendMode = with(BlendMode) {
            listOf(
                Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
                Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
                Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity,
            ).firstOrNull { it.hashCode() == value } ?: SrcIn
        }
    }
}
