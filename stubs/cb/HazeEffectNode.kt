package cb

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Stand-in for Haze's HazeEffectNode (dev.chrisbanes.haze, which no registry serves): the state of
 * one hazed area that its render effect is built from. Only the fields the app's code reads.
 */
class HazeEffectNode {
    /** Dirty flags: the bits of the inputs that changed since the effect was last built. */
    @JvmField
    var q: Int = 0

    /** Size of the hazed content. */
    var x: Size = Size.Unspecified

    /** Offset of the hazed content within the source. */
    var z: Offset = Offset.Zero

    /** Mask brush, or null for none. */
    @JvmField
    var J: Brush? = null

    /** Alpha the effect layer is drawn with. */
    @JvmField
    var F: Float = 1f

    /** Blur radius in pixels. */
    @JvmField
    var blurRadius: Float = 0f

    /** Noise factor; NaN when none is set. */
    @JvmField
    var noiseFactor: Float = Float.NaN

    /** Tint alpha. */
    @JvmField
    var alpha: Float = 1f

    /** Tint colours drawn over the blur. */
    @JvmField
    var tints: List<Color> = emptyList()
}
