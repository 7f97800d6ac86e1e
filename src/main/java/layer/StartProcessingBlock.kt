package layer

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * A preview layer built from several image views (the main image with its outline and shadow):
 * a [LayerSurface] that draws and captures all its parts together and takes the whole-layer
 * transforms (uniform scale, skews, perspective) on top of the surface's own ones.
 */
interface StartProcessingBlock : LayerSurface {
    /** Draws every part of the layer onto an output [canvas] the size of the whole template. */
    suspend fun drawTo(canvas: Canvas)

    /** The layer's main image, with its adjust filters applied when [withFilter] is true. */
    fun captureBitmap(withFilter: Boolean): Bitmap?

    fun applyScale(scale: Float)
    fun applySkewX(perspectiveX: Float)
    fun applySkewY(perspectiveY: Float)
    fun applyPerspective(perspective: Float)

    override suspend fun drawInto(canvas: Canvas) = drawTo(canvas)

    override fun renderBitmap(withLayout: Boolean): Bitmap? = layerRenderBitmap(withLayout)
}
