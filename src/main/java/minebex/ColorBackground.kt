/*
 * A plain color used as the collage background.
 */
package minebex

internal data class ColorBackground(val color: String) : CanvasBackground() {
    /**
     * Printed as Color, not ColorBackground.
     */
    override fun toString() = "Color(color=$color)"
}
