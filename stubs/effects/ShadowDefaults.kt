// Stand-in for Haze's HazeDefaults (dev.chrisbanes.haze, which no registry serves), under a second shrunk name the app uses.
package effects

/** Haze's defaults: the same stand-in as blur.BlurDefaults. */
typealias ShadowDefaults = blur.BlurDefaults
