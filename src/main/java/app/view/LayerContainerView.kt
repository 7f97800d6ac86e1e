/*
 * A ViewGroup that hosts ClientStreamAttempt children for drawing only. It measures itself as zero
 * size, ignores layout and layout requests, and reports its children only while its own
 * dispatchDraw runs. drawLayerChild lets callers draw a single child onto a CanvasHolder's canvas
 * outside that pass.
 */
package app.view

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import canvas.CanvasHolder
import canvas.toCanvas

internal open class LayerContainerView(context: Context) : ViewGroup(context) {

    init {
        // Clipping is turned off so that children can draw outside this zero-size view, and the
        // tag is set alongside it.
        setClipChildren(false)
        setTag(R.id.keep_clip_children_tag, true)
    }

    var isDispatchingDraw = false

    final override fun onLayout(z: Boolean, i: Int, i2: Int, i3: Int, i4: Int) {}

    final override fun onMeasure(i: Int, i2: Int) {
        setMeasuredDimension(0, 0)
    }

    /**
     * requestLayout is swallowed here, so layout requests from children go no further up.
     */
    final override fun requestLayout() {}

    fun drawLayerChild(canvasHolder: CanvasHolder, layer: ClientStreamAttempt, drawingTime: Long) {
        super.drawChild(canvasHolder.toCanvas(), layer, drawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        for (indexOfChild in 0 until super.getChildCount()) {
            // Every child must be a ClientStreamAttempt. The whole group is drawn once if any
            // child has shouldDraw set, and nothing is drawn if none has.
            if (!(getChildAt(indexOfChild) as ClientStreamAttempt).shouldDraw) {
                continue
            } else {
                // getChildCount reports the children only while this flag is set, which lets
                // super.dispatchDraw see them. The finally block resets the flag even if drawing
                // throws.
                isDispatchingDraw = true

                try {
                    super.dispatchDraw(canvas)
                } finally {
                    isDispatchingDraw = false
                }

                return
            }
        }
    }

    override fun getChildCount(): Int {
        return if (isDispatchingDraw) {
            super.getChildCount()
        } else {
            0
        }
    }
}
