/*
 * Shows an image layer in the editor preview and can draw it again into a full-size output canvas.
 * imageSource holds the image passed to setImageBitmap, and bitmap holds what is shown; setFilter
 * replaces bitmap with a filtered copy computed from imageSource in a coroutine. On screen, onDraw
 * scales bitmap to the view's width, then applies gestureTransform, which setGestureTransform
 * accumulates, together with transformInfo. In masking mode the view is sized from the concept or
 * image size and the image is offset once to center it vertically. drawInto then renders the
 * view's content offscreen before placing it on the output canvas with the layer's center, scale,
 * flip and rotation.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import bitmaps.recycleSafe
import com.bumptech.glide.e_2
import preview.touch.GestureDelta
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layers.EditorScreenState
import render.LayerGestureTransform
import render.LayerRenderer
import render.applyLayerFilters
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import views.requireParentView

open class LayerImageView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0),
    EditorScreenState {

    /**
     * Filters always start from this image, so repeated setFilter calls do not stack.
     */
    private var imageSource: Bitmap? = null
    /**
     * Set after the first centering and never cleared in this class, so the offset is applied at
     * most once per view.
     */
    private var maskApplied = false

    var bitmap: Bitmap? = null
        private set

    /**
     * For masking layers, fits the bitmap to the view width, resets the horizontal pan and shifts
     * the image down to center it vertically. For example, a 1200x1000 bitmap in a 600x800 view
     * scales by 0.5 to 500px tall, giving an offset of 150.
     */
    private fun updateMaskOffset(viewWidth: Float, viewHeight: Float) {
        val bmp = bitmap ?: return
        if (!initialInfo.isMasking || maskApplied) return

        val scale = viewWidth / bmp.width
        val scaledH = bmp.height * scale
        val offsetY = (viewHeight - scaledH) / 2f

        // apply offset INSIDE gesture logic
        gestureTransform = gestureTransform.copy(
            translateX = 0f,
            translateY = offsetY
        )

        // Later measure passes skip the method, so pans from later gestures are not overwritten.
        maskApplied = true
    }

    /**
     * setRotation, setScaleX and setScaleY write into it, and its size and masking fields are
     * copied into transformInfo.
     */
    override var initialInfo = LayerTransformInfo()

    override val view: View get() = this

    override val parentView: View
        get() = requireParentView()

    /**
     * Takes the transform from EditorScreenState and overlays the size and masking fields from
     * initialInfo.
     */
    override val transformInfo: LayerTransformInfo
        get() = super<EditorScreenState>.transformInfo.copy(
            imageWidth = initialInfo.imageWidth,
            aspectWidth = initialInfo.aspectWidth,
            imageHeight = initialInfo.imageHeight,
            aspectHeight = initialInfo.aspectHeight,
            isMasking = initialInfo.isMasking,
            conceptWidth = initialInfo.conceptWidth,
            conceptHeight = initialInfo.conceptHeight
        )

    override suspend fun drawInto(canvas: Canvas) {
        bitmap?.let { bitmap ->
            if (initialInfo.isMasking) {
                // Read once, so the offscreen pass and the placement below use the same transform.
                val layerInfo = transformInfo
                val parent = this.parent as View
                // First renders the view's content as onDraw does, into a bitmap the size of the
                // view.
                val offscreen = createBitmap(width, height)
                    .applyCanvas {
                        val matrixTemp = Matrix()
                        val baseScale = width.toFloat() / bitmap.width
                        matrixTemp.postScale(baseScale, baseScale)
                        LayerRenderer.applyMatrix(
                            matrix = matrixTemp,
                            gestureTransform = gestureTransform,
                            layer = layerInfo,
                            canvasWidth = width,
                            canvasHeight = height
                        )
                        drawBitmap(bitmap, matrixTemp, null)
                    }
                val matrix = Matrix().apply {
                    // Maps preview pixels to output pixels with a single factor, the smaller of
                    // the two ratios. For example, a 2160x2160 canvas over a 1080x1440 parent
                    // gives min(2, 1.5) = 1.5.
                    val scale = min(
                        canvas.width.toFloat() / parent.width,
                        canvas.height.toFloat() / parent.height,
                    )
                    val originalW = width.toFloat()
                    val originalH = height.toFloat()

                    // The center is multiplied by the canvas size, so a value of 0.5 maps to the
                    // middle of the output at any resolution.
                    val centerX = layerInfo.centerX * canvas.width
                    val centerY = layerInfo.centerY * canvas.height

                    // Size and sign are applied separately. abs gives the size, and the flips
                    // below restore a mirrored axis.
                    val scaleX = scale * abs(layerInfo.scaleX)
                    val scaleY = scale * abs(layerInfo.scaleY)

                    // Scale, flip and rotation all pivot on the offscreen bitmap's center, which
                    // the final translate moves onto the layer center.
                    val pivotX = originalW / 2f
                    val pivotY = originalH / 2f

                    postScale(scaleX, scaleY, pivotX, pivotY)

                    val flippedX = if (layerInfo.scaleX < 0) -1f else 1f
                    val flippedY = if (layerInfo.scaleY < 0) -1f else 1f
                    postScale(flippedX, flippedY, pivotX, pivotY)

                    // 2. Rotation
                    postRotate(layerInfo.rotation, pivotX, pivotY)

                    // 3. Move to target center
                    postTranslate(
                        centerX - pivotX,
                        centerY - pivotY
                    )
                }

                canvas.drawBitmap(offscreen, matrix, null)

                // The offscreen bitmap is needed only for this draw.
                offscreen.recycle()
            } else {
                // Without masking, LayerRenderer draws the bitmap directly with the layer
                // transform.
                LayerRenderer.drawLayer(
                    canvas, bitmap, transformInfo,
                )
            }
        }
    }

    /**
     * The filter run in progress, if any. setFilter cancels it before starting another, and
     * setImageBitmap waits for it to end before recycling the old source.
     */
    private var filterJob: Job? = null
    /**
     * Changed by setGestureTransform and updateMaskOffset, and applied to the drawing in onDraw
     * and drawInto rather than to the view's own position.
     */
    private var gestureTransform = LayerGestureTransform(0f, 0f, 1f, 0f)

    override fun renderBitmap(withLayout: Boolean): Bitmap? {
        return layerRenderBitmap(withLayout)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { bitmap ->
            val matrix = Matrix()
            // Fits the bitmap to the canvas width first. applyMatrix then adds the gesture and
            // layer transforms on top.
            val baseScale = canvas.width.toFloat() / bitmap.width
            matrix.postScale(baseScale, baseScale)
            LayerRenderer.applyMatrix(
                matrix = matrix,
                gestureTransform = gestureTransform,
                layer = transformInfo,
                canvasWidth = canvas.width,
                canvasHeight = canvas.height
            )
            canvas.drawBitmap(
                /* bitmap = */ bitmap,
                /* matrix = */ matrix,
                /* paint = */ null
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A masking layer is sized from its stored dimensions rather than the bitmap, so it can be
        // measured before an image is set. Concept sizes are used when they are positive.
        if (initialInfo.isMasking) {
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
            val ratioX = initialInfo.aspectWidth
            val ratioY = initialInfo.aspectHeight
            val imageW =
                if (initialInfo.conceptWidth > 0) initialInfo.conceptWidth else initialInfo.imageWidth
            val imageH =
                if (initialInfo.conceptHeight > 0) initialInfo.conceptHeight else initialInfo.imageHeight
            // Each side is the spec size scaled by the image's share of the aspect size. For
            // example, spec width 1000, conceptWidth 300 and aspectWidth 1200 give 250.
            val width: Float = maxWidth.toFloat() * imageW / ratioX
            val height: Float = maxHeight.toFloat() * imageH / ratioY
            setMeasuredDimension(width.toInt(), height.toInt())
            // Passes the new size so the centering offset matches it.
            updateMaskOffset(width, height)
            return
        }
        bitmap?.let { bitmap ->
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            // The width is scaled the same way, but the height follows the bitmap's ratio: a width
            // of 500 for a 2000x1000 bitmap gives a height of 250.
            val width = (maxWidth.toFloat() * initialInfo.imageWidth / initialInfo.aspectWidth).toInt()
            val height = bitmap.height * width / bitmap.width
            setMeasuredDimension(width, height)
            return
        }
        // With no bitmap and no masking, the default measuring applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        setBaseScale(
            measuredWidth = right - left,
            measuredHeight = bottom - top,
            parentWidth = parentView.width,
            parentHeight = parentView.height
        )
    }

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

    override fun setPivot(x: Float?, y: Float?) {
        super.setPivot(x, y)
    }

    override fun setTransform(info: LayerTransformInfo) {
        setLayerTransform(info)
    }

    /**
     * Keeps the view's rotation and initialInfo in step.
     */
    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        initialInfo = initialInfo.copy(rotation = rotation)
    }

    override fun setScaleX(scaleX: Float) {
        // A NaN scale is dropped, leaving both the view and initialInfo unchanged.
        if (scaleX.isNaN()) return
        super.setScaleX(scaleX)
        initialInfo = initialInfo.copy(scaleX = scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        if (scaleY.isNaN()) return
        super.setScaleY(scaleY)
        initialInfo = initialInfo.copy(scaleY = scaleY)
    }

    override fun setX(x: Float) {
        super.setX(x)
        // Every position change is also passed to setLayerTransform, whether or not an image is
        // set.
        setLayerTransform(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        setLayerTransform(y = y)
    }

    fun setFilter(filters: List<LayerAdjust>) {
        // Does nothing until an image has been set.
        val imageSource = imageSource ?: return
        // Captured before the coroutine starts, so applyLayerFilters receives the bitmap shown at
        // the time of the call.
        val currentBitmap = bitmap
        filterJob?.cancel()
        filterJob = e_2.w(this).launch {
            // Only bitmap changes. imageSource stays the original input.
            bitmap = applyLayerFilters(imageSource, filters, currentBitmap)
            invalidate()
        }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        // The old source is recycled, so a caller must not reuse a bitmap it handed in before. A
        // running filter job still reads it, so it is recycled only once that job has ended.
        val oldSource = imageSource
        filterJob?.cancel()
        filterJob?.invokeOnCompletion { oldSource.recycleSafe() } ?: oldSource.recycleSafe()
        imageSource = bitmap
        // Source and shown image are the same bitmap until a filter result replaces bitmap.
        this.bitmap = bitmap
        // Before layout the size is zero, and onMeasure applies the offset instead.
        if (bitmap != null && width > 0 && height > 0) {
            updateMaskOffset(width.toFloat(), height.toFloat())
        }
        invalidate()
    }

    /** Draws the layer onto an output [canvas] the size of the whole template. */
    suspend fun drawTo(canvas: Canvas) = drawInto(canvas)

    /**
     * A copy of the image: as shown, with the adjust filters applied, when [withFilter] is true,
     * else the unfiltered source. Null while no image is set.
     */
    fun capture(withFilter: Boolean): Bitmap? {
        val image = (if (withFilter) bitmap else imageSource) ?: return null
        if (image.isRecycled) return null
        // The copy is immutable, and ARGB_8888 is used when the image reports no config.
        return image.copy(image.config ?: Bitmap.Config.ARGB_8888, false)
    }

    /** Scales both axes to [scale], keeping a mirrored axis mirrored. */
    fun applyScale(scale: Float) {
        applyScaleX(if (scaleX < 0) -scale else scale)
        applyScaleY(if (scaleY < 0) -scale else scale)
    }

    /** Tilts the image about its vertical axis by [perspectiveX] degrees. */
    fun applySkewX(perspectiveX: Float) {
        rotationY = perspectiveX
    }

    /** Tilts the image about its horizontal axis by [perspectiveY] degrees. */
    fun applySkewY(perspectiveY: Float) {
        rotationX = perspectiveY
    }

    /** Sets how far the camera is from the tilted image, in dp; nearer gives a stronger perspective. */
    fun applyPerspective(perspective: Float) {
        cameraDistance = perspective * resources.displayMetrics.density
    }

    override fun setGestureTransform(transform: GestureDelta) {

        // Scale multiplies and is clamped at 0.5 from below: 0.6 pinched by 0.5 gives 0.3, which
        // is stored as 0.5. Pan and rotation are added.
        val newScale = max(
            a = gestureTransform.scale.times(
                transform.scale
            ),
            b = 0.5f,
        )

        gestureTransform = gestureTransform.copy(
            translateX = gestureTransform.translateX.plus(
                transform.translateX
            ),
            translateY = gestureTransform.translateY.plus(
                transform.translateY
            ),
            scale = newScale,
            rotation = gestureTransform.rotation.plus(
                transform.rotation,
            )
        )

        invalidate()

    }
}
