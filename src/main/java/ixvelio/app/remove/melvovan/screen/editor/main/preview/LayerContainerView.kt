package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.createBitmap
import androidx.core.view.children
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import layer.LayerSurface
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

/** The stack of layer views in the layer editor preview, with the background layer at the bottom. */
class LayerContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val backgroundView: LayerBackgroundView = LayerBackgroundView(context).apply { id = View.generateViewId() }

    init {
        clipChildren = false
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** A bitmap of the template's size ([aspectRatio] in pixels), empty. */
    private fun templateBitmap(aspectRatio: AspectRatio): Bitmap =
        createBitmap(aspectRatio.width.coerceAtLeast(1), aspectRatio.height.coerceAtLeast(1))

    /** The composition at the template's size: the background, then every shown layer in stacking order. */
    suspend fun renderBitmap(aspectRatio: AspectRatio): Bitmap {
        val bitmap = templateBitmap(aspectRatio)
        val canvas = Canvas(bitmap)
        children.filter { it.visibility == View.VISIBLE }.filterIsInstance<LayerSurface>().forEach { it.drawInto(canvas) }
        return bitmap
    }

    /** The layer [layerId] alone at the template's size, transparent around it; empty for an unknown id. */
    suspend fun getBitmapWithLayerId(layerId: Int, aspectRatio: AspectRatio): Bitmap {
        val bitmap = templateBitmap(aspectRatio)
        (findViewById<View>(layerId) as? LayerSurface)?.drawInto(Canvas(bitmap))
        return bitmap
    }

    /** The preview as it is shown on screen, at the view's size. */
    fun captureBitmap(): Bitmap {
        val bitmap = createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1))
        draw(Canvas(bitmap))
        return bitmap
    }
}
