// Stand-in for Haze's HazeStyle (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package effects

/**
 * How hazed content looks: background colour (Compose Color's packed value), tint, blur radius in dp,
 * noise factor, and the tint used where blurring is off.
 */
class ShadowConfig(
    @JvmField val backgroundColor: Long,
    @JvmField val tint: ShadowRecord?,
    @JvmField val blurRadius: Float,
    @JvmField val noiseFactor: Float,
    @JvmField val fallbackTint: ShadowRecord?,
) {
    /** The compiled defaults form: mask bit 16 leaves the fallback tint at its default (none). */
    constructor(backgroundColor: Long, tint: ShadowRecord?, blurRadius: Float, noiseFactor: Float, mask: Int) :
        this(backgroundColor, tint, blurRadius, noiseFactor, null as ShadowRecord?)
}
