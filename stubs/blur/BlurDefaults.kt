// Stand-in for Haze's HazeDefaults (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package blur

/** Haze's default blur radius, in dp. */
object BlurDefaults {
    @JvmField
    val radius: Float = 20f
}
