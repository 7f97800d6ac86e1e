package layers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.graphics.createBitmap
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import kotlinx.coroutines.runBlocking
import preview.touch.GestureDelta

/**
 * A view that shows one layer of the layer editor inside its parent canvas. [initialInfo] holds the
 * saved transform; the view's own position, scale and rotation are kept in step with it, the
 * centre being stored as a share of the parent's size.
 */
interface EditorScreenState {
    var initialInfo: LayerTransformInfo
    val view: View
    val parentView: View

    /** The saved sizes and masking flags with the view's live centre, scale and rotation. */
    val transformInfo: LayerTransformInfo
        get() {
            val parentWidth = parentView.width
            val parentHeight = parentView.height
            val centerX = if (parentWidth > 0) (view.x + view.width / 2f) / parentWidth else initialInfo.centerX
            val centerY = if (parentHeight > 0) (view.y + view.height / 2f) / parentHeight else initialInfo.centerY
            return initialInfo.copy(
                centerX = centerX,
                centerY = centerY,
                rotation = view.rotation,
                scaleX = view.scaleX,
                scaleY = view.scaleY,
            )
        }

    /** Moves the layer's left edge to [x] in the parent (the live position [transformInfo] reads). */
    fun updateX(x: Float) {
        view.x = x
    }

    /** Moves the layer's top edge to [y] in the parent. */
    fun updateY(y: Float) {
        view.y = y
    }

    /** Turns the layer to [degrees]. */
    fun updateRotation(degrees: Float) {
        view.rotation = degrees
    }

    /** Sets the layer's horizontal scale (negative mirrors). */
    fun updateScaleX(scale: Float) {
        view.scaleX = scale
    }

    /** Sets the layer's vertical scale (negative mirrors). */
    fun updateScaleY(scale: Float) {
        view.scaleY = scale
    }

    /** Draws the layer onto an output [canvas] the size of the whole template. */
    suspend fun drawInto(canvas: Canvas)

    fun renderBitmap(withLayout: Boolean): Bitmap?

    /** Renders the layer alone, at the parent's size when [withLayout] is true, else at its own. */
    fun layerRenderBitmap(withLayout: Boolean): Bitmap? {
        val width = if (withLayout) parentView.width else view.width
        val height = if (withLayout) parentView.height else view.height
        if (width <= 0 || height <= 0) return null
        val bitmap = createBitmap(width, height)
        runBlocking { drawInto(Canvas(bitmap)) }
        return bitmap
    }

    fun applyX(value: Float)
    fun applyY(value: Float)
    fun applyScaleX(value: Float)
    fun applyScaleY(value: Float)
    fun applyRotation(value: Float)

    fun setPivot(x: Float?, y: Float?) {
        x?.let { view.pivotX = it }
        y?.let { view.pivotY = it }
    }

    fun setTransform(info: LayerTransformInfo)

    fun setGestureTransform(transform: GestureDelta)

    /** Saves [info] and asks for a new layout, which places the view by [setBaseScale]. */
    fun setLayerTransform(info: LayerTransformInfo) {
        initialInfo = info
        view.requestLayout()
        if (view.width > 0 && parentView.width > 0) {
            setBaseScale(view.width, view.height, parentView.width, parentView.height)
        }
    }

    /** Records a moved position (in parent pixels) as the saved centre. */
    fun setLayerTransform(x: Float? = null, y: Float? = null) {
        val parent = view.parent as? View ?: return
        var info = initialInfo
        if (x != null && parent.width > 0) info = info.copy(centerX = (x + view.width / 2f) / parent.width)
        if (y != null && parent.height > 0) info = info.copy(centerY = (y + view.height / 2f) / parent.height)
        initialInfo = info
    }

    /** Places the measured view so its centre, scale and rotation match [initialInfo]. */
    fun setBaseScale(measuredWidth: Int, measuredHeight: Int, parentWidth: Int, parentHeight: Int) {
        val info = initialInfo
        applyScaleX(info.scaleX)
        applyScaleY(info.scaleY)
        applyRotation(info.rotation)
        applyX(info.centerX * parentWidth - measuredWidth / 2f)
        applyY(info.centerY * parentHeight - measuredHeight / 2f)
    }
}
