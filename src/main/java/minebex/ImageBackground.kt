/*
 * A picture used as the collage background.
 */
package minebex

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

internal data class ImageBackground(val image: ImageGraphicShape) : CanvasBackground() {
    /**
     * Printed as Image, not ImageBackground.
     */
    override fun toString() = "Image(image=$image)"
}
