/*
 * Puts a received bitmap into the editor. Mode 0 sets it as the main image. Any other mode adds a
 * new centred ImageLayerView, sized as a square of the graphic view's size, and sets its bitmap,
 * its initial scale and its aspect-ratio sizing.
 */
package app.editor

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.layer.ImageLayerView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView

class BitmapResultHandler(
    private val activity: MainEditorActivity,
    private val mode: Int,
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {

        when (mode) {
            0 -> {
                activity.binding.editorView.setImage(bitmap)
            }

            else -> {
                val graphicView = activity.binding.editorView.viewBinding.graphicView as EditorGraphicView
                val imageLayer = ImageLayerView(graphicView.context)
                val graphicDimen = graphicView.size
                val w = bitmap.width
                val h = bitmap.height
                val lp = FrameLayout.LayoutParams(graphicDimen, graphicDimen)
                lp.gravity = 17
                imageLayer.setLayoutParams(lp)
                imageLayer.id = View.generateViewId()
                // 🔥 Add layer to graphic view
                graphicView.addLayer(imageLayer)
                // 🔥 Apply bitmap to layer
                imageLayer.bitmap = bitmap
                imageLayer.objectView.setImageBitmap(bitmap)
                // Apply scaling
                val scale = graphicDimen.toFloat() / w.toFloat()
                imageLayer.initialBitmapScale = scale
                // Set proper fixed size
                val params = imageLayer.objectView.layoutParams
                // The margin is the object view's start margin, or 0 when its params carry no
                // margins. The outer frame adds it on both sides, so 540 + 2 × 20 = 580.
                val margin = (params as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                val aspectRatio = w.toFloat() / h.toFloat()
                val frameDpDimen = graphicDimen + (margin * 2)
                // The layer gets the frame size and margin, and its object view gets the bare size
                // with no margin. Both use the bitmap's width-to-height ratio.
                android.support.v4.media.session.a_2.e0(imageLayer, aspectRatio, frameDpDimen, frameDpDimen, margin.toFloat())
                android.support.v4.media.session.a_2.e0(imageLayer.objectView, w.toFloat() / h.toFloat(), graphicDimen, graphicDimen, 0.0f)
            }
        }
    }
}
