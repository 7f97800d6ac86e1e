/*
 * Shows an editor background layer that is either a loaded image or a flat color, and draws it
 * into an output canvas for export. setData resets the view's transform, starts an asynchronous
 * image load or applies the color, then applies the item's transform, lock and visibility. A
 * loaded image is kept in bitmap rather than shown as the view's drawable. onMeasure sizes the
 * view from that bitmap's aspect ratio, and onLayout passes the result to setBaseScale. drawInto
 * renders either the bitmap or, for a color, a temporary view-sized bitmap through LayerRenderer
 * with the current transformInfo.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.bumptech.glide.e_2
import com.google.android.material.imageview.ShapeableImageView
import preview.touch.GestureDelta
import layers.EditorScreenState
import render.LayerRenderer
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import views.requireParentView

class LayerBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShapeableImageView(context, attrs, 0), EditorScreenState {

    /**
     * Set only by setData. drawInto checks that it is initialized before use, and the load
     * callback compares against it by identity to drop results for an item that has since been
     * replaced.
     */
    private lateinit var backgroundItem: EditorMenuBackgroundItem
    override var initialInfo = LayerTransformInfo()

    /**
     * Null until an image load for the current item finishes. setX, setY, onMeasure and drawInto
     * all take a different path while it is null.
     */
    var bitmap: Bitmap? = null
    fun setData(backgroundItem: EditorMenuBackgroundItem) {
        // Clears any transform and content left from the previous item, so a color item or a
        // pending load starts with an identity transform and nothing shown.
        rotation = 0F
        translationX = 0F
        translationY = 0F
        scaleX = 1F
        scaleY = 1F
        bitmap = null
        setImageBitmap(null)
        setBackgroundColor(Color.TRANSPARENT)
        // Must be assigned before the load is enqueued, because the callback's identity check
        // compares against this field.
        this.backgroundItem = backgroundItem

        if (backgroundItem.uri != null) {
            val request = ImageRequest.Builder(context)
                .data(backgroundItem.uri)
                .target {
                    // A load for an item replaced since is dropped. The loaded image is only stored
                    // here, not shown with setImageBitmap; it is drawn through drawInto, and the
                    // view is measured again to its size.
                    if (this.backgroundItem !== backgroundItem) return@target
                    bitmap = it.toBitmap()
                    requestLayout()
                }
                .build()
            context.imageLoader.enqueue(request)
        } else if (backgroundItem.color != null) {
            setBackgroundColor(a_2.a0(backgroundItem.color))
        }
        // Applied after the reset above, so the item's saved transform replaces the cleared
        // values.
        setTransform(backgroundItem.transformInfo)
        // A locked item disables the view, and isShow decides whether it is visible.
        isEnabled = !backgroundItem.isLocked
        isVisible = backgroundItem.isShow
    }

    override fun setTransform(info: LayerTransformInfo) {
        setLayerTransform(info)
    }

    override suspend fun drawInto(canvas: Canvas) {
        // Before the first setData there is nothing to draw.
        if (!this::backgroundItem.isInitialized) return
        (bitmap ?: run {
            // With neither an image nor a color, nothing is drawn.
            if (backgroundItem.color == null) {
                return@drawInto
            }
            // A color-only background is drawn as a temporary bitmap the size of the view, filled
            // with the color.
            createBitmap(width, height).also {
                it.eraseColor(a_2.a0(backgroundItem.color))
            }
        })
            .run {
                LayerRenderer.drawLayer(canvas, this, transformInfo)
                // Only the temporary color bitmap is recycled. The stored image bitmap is kept for
                // later draws.
                if (bitmap == null) {
                    recycle()
                }
            }
    }

    override fun renderBitmap(withLayout: Boolean): Bitmap? {
        return layerRenderBitmap(withLayout)
    }

    fun setFilter(filters: List<LayerAdjust>) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = bitmap
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val bitmapAspectWidth = bitmap.width / bitmap.height.toFloat()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // When imageWidth is negative, the size comes from e_2.y, given the bitmap's aspect ratio
        // and both spec sizes.
        if (initialInfo.imageWidth < 0) {
            val size = e_2.y(
                bitmapAspectWidth,
                widthSize,
                MeasureSpec.getSize(heightMeasureSpec),
            )
            setMeasuredDimension(
                size.width,
                size.height,
            )
            return
        }
        // Otherwise the width is the spec width scaled by imageWidth / aspectWidth, and the height
        // follows the bitmap's ratio. For example, spec width 1080, imageWidth 500 and aspectWidth
        // 1000 give 540, and an 800x400 bitmap then gives a height of 270.
        val width =
            (widthSize * (initialInfo.imageWidth.toFloat() / initialInfo.aspectWidth)).toInt()
        setMeasuredDimension(width, (width / bitmapAspectWidth).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The base scale is skipped when the parent is not a View.
        val parentView = parent as? View ?: return
        setBaseScale(
            measuredWidth = right - left,
            measuredHeight = bottom - top,
            parentWidth = parentView.width,
            parentHeight = parentView.height
        )
    }

    override val view: View
        get() = this

    override fun applyX(value: Float) {
        x = value
    }

    override fun applyY(value: Float) {
        y = value
    }

    override fun applyScaleX(value: Float) {
        scaleX = value
    }

    override fun applyScaleY(value: Float) {
        scaleY = value
    }

    override fun applyRotation(value: Float) {
        rotation = value
    }

    override val parentView: View
        get() = requireParentView()

    override fun setPivot(x: Float?, y: Float?) {
        super.setPivot(x, y)
    }

    override fun setGestureTransform(transform: GestureDelta) {

    }

    override fun setX(x: Float) {
        super.setX(x)
        // Before an image has loaded, a position change reaches only the view and not
        // setLayerTransform.
        if (bitmap == null) return
        setLayerTransform(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        if (bitmap == null) return
        setLayerTransform(y = y)
    }
}
