/*
 * Draws a selection frame around a layer: a stroked rectangle inset from the view's edges by
 * spacing, a filled circle on each corner, and, when resizeEnabled is set, a rounded handle
 * centered on the left and right edges. Construction reads stroke width, corner radius and spacing
 * from XML attributes and then builds the paints. onLayout rebuilds drawingRect for the new size,
 * and both onDraw and the handle hit tests read it. onTouchEvent records which handle a touch went
 * down on until the touch ends, and callers read that through isResizingLeft and isResizingRight.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import kotlin.math.max
import ixvelio.app.remove.melvovan.R
import units.dpToPx

class LayerBoundaryView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private lateinit var borderPaint: Paint
    private lateinit var cornerPaint: Paint
    private lateinit var drawingRect: RectF
    /**
     * In pixels. The lbv_strokeWidth attribute may replace it during init.
     */
    private var borderWidth = 1.5f.dpToPx.toFloat()
    /**
     * Assigned in init. It is also the half-width of each handle and the radius of the corner
     * dots.
     */
    private var cornerRadius: Float
    private var leftHandlePressed = false
    private var rightHandlePressed = false

    /**
     * The initial value does not run the setter, so init calls setColor itself. Later assignments
     * rebuild both paints and redraw.
     */
    var borderColor: Int = ContextCompat.getColor(context, R.color.cyan100)
        set(value) {
            field = value
            setColor(value)
            invalidate()
        }

    /**
     * Inset of the frame from each view edge. setSpacing keeps it at least cornerRadius so the
     * corner circles stay inside the view.
     */
    private var spacing: Float
    var resizeEnabled = false

    /** Whether the left resize handle is being dragged. */
    val isResizingLeft: Boolean get() = leftHandlePressed

    /** Whether the right resize handle is being dragged. */
    val isResizingRight: Boolean get() = rightHandlePressed

    /**
     * Half the handle height: 16dp, but no more than half the height left after removing two
     * corner radii. For example, a 40px view with a 4px radius leaves 32, so the half height is at
     * most 16.
     */
    private fun getHalfResizeViewHeight(): Int {
        val resizeViewHeight = 16f.dpToPx
        val availableHeight = height - cornerRadius.toInt() * 2
        return minOf(availableHeight.div(2), resizeViewHeight)
    }

    /**
     * A box 2 × cornerRadius wide, centered on the frame's left edge and vertically centered on
     * the frame.
     */
    private fun getLeftResizeRect(): RectF {
        val cy = getHalfResizeViewHeight()
        drawingRect.run {
            return RectF(
                left - cornerRadius,
                top.plus(bottom).div(2) - cy,
                left + cornerRadius,
                top.plus(bottom).div(2) + cy
            )
        }
    }

    /**
     * Mirror of getLeftResizeRect on the frame's right edge.
     */
    private fun getRightResizeRect(): RectF {
        val cy = getHalfResizeViewHeight()
        drawingRect.run {
            return RectF(
                right - cornerRadius,
                top.plus(bottom).div(2) - cy,
                right + cornerRadius,
                top.plus(bottom).div(2) + cy
            )
        }
    }

    /**
     * The paints are replaced rather than recolored. onDraw still resets the stroke width on each
     * draw.
     */
    private fun setColor(color: Int) {
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        cornerPaint = createFillPaint(color)
    }

    /**
     * A spacing below cornerRadius is raised to it: with a 4px radius, a requested 2px becomes
     * 4px.
     */
    private fun setSpacing(value: Float) {
        spacing = max(cornerRadius, value)
        updateDrawingRect()
    }

    /**
     * Also called from init while the view has no size, so the rectangle only fits the view once
     * onLayout calls it again.
     */
    fun updateDrawingRect() {
        // Uses the view's own coordinates, matching the canvas passed to onDraw and touch events.
        drawingRect = RectF(
            spacing,
            spacing,
            width - spacing,
            height - spacing,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        borderPaint.strokeWidth = borderWidth
        val rect = drawingRect
        canvas.run {
            drawRect(
                rect,
                borderPaint,
            )
            drawCircle(rect.left, rect.top, cornerRadius, cornerPaint)
            drawCircle(rect.right, rect.top, cornerRadius, cornerPaint)
            drawCircle(rect.left, rect.bottom, cornerRadius, cornerPaint)
            drawCircle(rect.right, rect.bottom, cornerRadius, cornerPaint)
            // Each handle is white while idle and takes the border color while its press flag is
            // set.
            if (resizeEnabled) {
                val rx = 8f.dpToPx.toFloat()
                val lh = if (leftHandlePressed) borderColor else Color.WHITE
                val rh = if (rightHandlePressed) borderColor else Color.WHITE
                drawRoundRect(
                    /* rect = */ getLeftResizeRect(),
                    /* rx = */ rx,
                    /* ry = */ rx,
                    /* paint = */ createFillPaint(lh),
                )
                drawRoundRect(
                    /* rect = */ getRightResizeRect(),
                    /* rx = */ rx,
                    /* ry = */ rx,
                    /* paint = */ createFillPaint(rh),
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDrawingRect()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With resizing off, touches go to the default handling and the press flags are left as
        // they are.
        if (!resizeEnabled) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both flags can be true at once when the two enlarged hit boxes overlap, as in a
                // narrow frame.
                leftHandlePressed = getLeftResizeRect().isTouchingRect(event.x, event.y)
                rightHandlePressed = getRightResizeRect().isTouchingRect(event.x, event.y)
            }

            // The flags clear only when the gesture ends. Move events leave them unchanged.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                leftHandlePressed = false
                rightHandlePressed = false
            }
        }
        return super.onTouchEvent(event)
    }

    init {
        // Defaults before attributes are read: a 4dp radius, with spacing equal to it.
        cornerRadius = 4f.dpToPx.toFloat()
        spacing = cornerRadius
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.LayerBoundaryView,
            0,
            0,
        ).run {
            try {
                borderWidth = getDimension(R.styleable.LayerBoundaryView_lbv_strokeWidth, borderWidth)
                // Builds drawingRect early so the lateinit field is set before any draw, even
                // though the view has no size yet.
                setSpacing(spacing)
                // The radius is read before the spacing attribute, so setSpacing clamps against
                // the final radius.
                cornerRadius = getDimension(R.styleable.LayerBoundaryView_lbv_cornerRadius, cornerRadius)
                setSpacing(getDimension(R.styleable.LayerBoundaryView_lbv_spacing, spacing))
            } finally {
                recycle()
            }
        }
        setColor(borderColor)
    }

    companion object {
        /**
         * The hit box is enlarged by 10px on every side, so a point up to 10px outside the handle
         * still counts.
         */
        fun RectF.isTouchingRect(x: Float, y: Float): Boolean {
            return x <= right + 10 && x >= left - 10 &&
                    y <= bottom + 10 && y >= top - 10
        }

        fun createFillPaint(@ColorInt color: Int): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                style = Paint.Style.FILL
                isAntiAlias = true
            }
        }
    }
}
