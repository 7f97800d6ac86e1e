package x0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import vector.VectorBuilder

/**
 * Compose's ImageVector.Builder under its obfuscated name, in its compiled form (see [VectorBuilder]):
 * [b] is build(), [a] is addPath(pathData, fill).
 */
class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = VectorBuilder(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask,
    )

    /** Builder.build(): the finished vector. */
    fun b(): ImageVector = builder.build()

    companion object {
        /** Builder.addPath(pathData, fill = [fill]) with the other path attributes at their defaults. */
        @JvmStatic
        fun a(builder: e_2, pathData: List<*>, fill: Brush?) = VectorBuilder.addPath(builder.builder, pathData, fill)
    }
}
