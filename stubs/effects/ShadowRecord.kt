// Stand-in for Haze's HazeTint (dev.chrisbanes.haze, which no registry serves), under a second shrunk name the app uses.
package effects

/** Haze's tint: the same stand-in as blur.BlurTint. */
typealias ShadowRecord = blur.BlurTint
