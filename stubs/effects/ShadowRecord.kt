// Stand-in for Haze's HazeTint (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package effects

/** A tint laid over hazed content: a colour (Compose Color's packed value). */
class ShadowRecord(@JvmField val color: Long)
