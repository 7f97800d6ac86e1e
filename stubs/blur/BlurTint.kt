// Stand-in for Haze's HazeTint (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package blur

import androidx.compose.ui.graphics.Brush

/**
 * A tint drawn over a hazed area: a colour ([color], a packed Compose colour) or a [brush], blended
 * with [blendMode] (a Compose BlendMode value; 3 is SrcOver, Haze's default).
 */
class BlurTint(
    @JvmField val color: Long,
    @JvmField val brush: Brush? = null,
    @JvmField val blendMode: Int = 3,
)
