package cb

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Stand-in for Haze's RenderEffectParams (dev.chrisbanes.haze, which no registry serves): the
 * inputs one render effect is built from. [tileMode] is Compose's TileMode value (0 clamp, 3 decal).
 */
data class w_2(
    val noiseFactor: Float,
    val alpha: Float,
    val blurRadius: Float,
    val contentSize: Size,
    val contentOffset: Offset,
    val tints: List<Color>,
    val tintAlphaModulate: Float,
    val mask: Brush?,
    val tileMode: Int,
)
