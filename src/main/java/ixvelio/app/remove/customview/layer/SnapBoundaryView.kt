package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.View
import ixvelio.app.remove.R

/**
 * A custom View that draws a boundary rectangle with four corner handles and optional edge markers.
 */
class SnapBoundaryView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The thickness of the boundary lines. */
    private var strokeWidth: Float = a_2.z(context, 1.5f)

    /** The radius of the four corner circles. */
    private var handleRadius: Float = a_2.z(context, 4f)

    /**
     * The offset distance between the view's edges and the content box.
     * This ensures that the corner circles are fully visible and not clipped by the view boundaries.
     */
    var spacing: Float = handleRadius
        set(value) {
            // Ensure spacing is never smaller than the radius to prevent circle clipping.
            field = maxOf(handleRadius, value)
            // Reads width and height, so calls made before the first layout give a rect
            // built from a zero size.
            updateDrawingRect() // Recalculate the drawing area when spacing changes.
        }

    /** The length of the directional arrow lines. */
    private val arrowLength: Float = a_2.z(context, 16f)

    /** The width of the directional arrow lines. */
    private val arrowWidth: Float = a_2.z(context, 3f)

    /** Flag to control the visibility of directional arrows. */
    private var showArrows = true

    /**
     * This block runs after the property initializers above it but before the Paint initializers
     * below it, so the Paints pick up the styled strokeWidth.
     */
    init {
        // Load custom attributes defined in R.styleable.BoundaryAttrs.
        context.obtainStyledAttributes(attrs, R.styleable.BoundaryAttrs, 0, 0).apply {
            try {
                // Styleable indices are positional: 0 is stroke width, 2 is handle radius, 3 is
                // spacing, 4 is arrow visibility.
                showArrows = getBoolean(4, showArrows)
                strokeWidth = getDimension(0, strokeWidth)
                handleRadius = getDimension(2, handleRadius)
                // Assigned after handleRadius so the setter clamps against the styled radius, not
                // the default.
                spacing = getDimension(3, spacing)
            } finally {
                // TypedArray must be recycled even if a lookup throws, hence the finally.
                recycle()
            }
        }
    }

    /** Paint object for drawing the main boundary rectangle. */
    private val strokePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = this@SnapBoundaryView.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /** Paint object for drawing the four corner handles. */
    private val handlePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /** Paint object for drawing the directional arrows. */
    private val arrowPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /** Rect object representing the inset drawing area, accounting for spacing. */
    private lateinit var drawingRect: RectF

    /**
     * Updates the internal drawing rectangle to account for view size changes and spacing.
     */
    private fun updateDrawingRect() {
        // Uses the view's own coordinates, so the rect is independent of its position in the parent.
        drawingRect = RectF(
            spacing,
            spacing,
            width - spacing,
            height - spacing
        )
    }

    /**
     * Handler called when the view's size or position changes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Update the drawing boundaries whenever the geometry changes.
        updateDrawingRect()
    }

    /**
     * Draws a filled rectangle marker centered on a point.
     *
     * @param canvas The canvas to draw on.
     * @param center The center point of the marker.
     * @param width The horizontal size of the marker.
     * @param height The vertical size of the marker.
     */
    private fun drawArrow(canvas: Canvas, center: PointF, width: Float, height: Float) {
        // For a marker of width 16 and height 3 centered at (50, 10), the rect spans 42..58
        // horizontally and 8.5..11.5 vertically.
        val halfWidth = width / 2f
        val halfHeight = height / 2f
        val left = center.x - halfWidth
        val top = center.y - halfHeight
        val right = center.x + halfWidth
        val bottom = center.y + halfHeight
        val rect = RectF(left, top, right, bottom)
        canvas.drawRect(rect, arrowPaint)
    }

    /**
     * Main drawing routine.
     *
     * @param canvas The canvas on which the view's content is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        // Throws if drawn before the first layout, because drawingRect is lateinit and only set by
        // layout or the spacing setter.
        super.onDraw(canvas)

        // Sync stroke paint thickness with attribute value.
        strokePaint.strokeWidth = strokeWidth

        // 1. Draw the main boundary rectangle.
        canvas.drawRect(drawingRect, strokePaint)

        // 2. Draw the four corner handles.
        val handles = listOf(
            PointF(drawingRect.left, drawingRect.top),     // Top-Left
            PointF(drawingRect.right, drawingRect.top),    // Top-Right
            PointF(drawingRect.left, drawingRect.bottom),  // Bottom-Left
            PointF(drawingRect.right, drawingRect.bottom)  // Bottom-Right
        )

        // Circles are centered on the corners, so half of each circle lies outside the rect;
        // spacing of at least handleRadius keeps them inside the view.
        for (handle in handles) {
            canvas.drawCircle(handle.x, handle.y, handleRadius, handlePaint)
        }

        // 3. Draw directional arrows if enabled.
        if (showArrows) {
            // Top, Bottom, Left, Right
            val centers = listOf(
                PointF(drawingRect.centerX(), drawingRect.top),
                PointF(drawingRect.centerX(), drawingRect.bottom),
                PointF(drawingRect.left, drawingRect.centerY()),
                PointF(drawingRect.right, drawingRect.centerY()),
            )
            // Top and bottom markers are wide and short; the left and right ones swap the
            // dimensions so they run along their edge.
            drawArrow(canvas, centers[0], arrowLength, arrowWidth)
            drawArrow(canvas, centers[1], arrowLength, arrowWidth)
            drawArrow(canvas, centers[2], arrowWidth, arrowLength)
            drawArrow(canvas, centers[3], arrowWidth, arrowLength)
        }
    }
}
