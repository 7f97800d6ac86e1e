package minebex.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The selection frame drawn over the selected collage cell, with a grip in the middle of each side
 * that can be dragged (the sides that do not lie on the canvas border). Dragging a grip reports the
 * move to the [CollageSwapListener] set with [setCallback].
 */
class AdjustableBorderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#00FFF0")
        strokeWidth = dp(2f)
    }
    private val gripPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#00FFF0")
    }
    private val gripLength = dp(24f)
    private val gripThickness = dp(6f)
    private val touchSlop = dp(24f)
    private val minCellSize = dp(48f)

    private var callback: CollageSwapListener? = null
    private var boundView: CollageItemView? = null
    private val frame = RectF()
    private var activeEdge: CollageEdge? = null
    private var lastX = 0f
    private var lastY = 0f

    /** The sides of the bound cell that can be dragged: those not lying on the canvas border. */
    var adjustableEdges: List<CollageEdge> = emptyList()
        private set

    fun setCallback(listener: CollageSwapListener?) {
        callback = listener
    }

    /** Shows the frame over [view] and works out which of its sides can be dragged. */
    fun bindToCollageView(view: CollageItemView) {
        boundView = view
        visibility = VISIBLE
        redraw()
    }

    /** Reads the bound cell's frame again (after it moved or was resized) and redraws. */
    fun redraw() {
        val view = boundView
        if (view == null) {
            adjustableEdges = emptyList()
        } else {
            frame.set(view.contentRectF)
            val rect = view.rectF
            val edge = 4f
            adjustableEdges = buildList {
                if (rect.top > edge) add(CollageEdge.TOP)
                if (rect.left > edge) add(CollageEdge.LEFT)
                if (rect.bottom < height - edge) add(CollageEdge.BOTTOM)
                if (rect.right < width - edge) add(CollageEdge.RIGHT)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (boundView == null) return
        canvas.drawRect(frame, framePaint)
        for (edge in adjustableEdges) {
            canvas.drawRoundRect(gripRect(edge), gripThickness / 2, gripThickness / 2, gripPaint)
        }
    }

    private fun gripRect(edge: CollageEdge): RectF {
        val cx = frame.centerX()
        val cy = frame.centerY()
        val half = gripLength / 2
        val t = gripThickness / 2
        return when (edge) {
            CollageEdge.TOP -> RectF(cx - half, frame.top - t, cx + half, frame.top + t)
            CollageEdge.BOTTOM -> RectF(cx - half, frame.bottom - t, cx + half, frame.bottom + t)
            CollageEdge.LEFT -> RectF(frame.left - t, cy - half, frame.left + t, cy + half)
            CollageEdge.RIGHT -> RectF(frame.right - t, cy - half, frame.right + t, cy + half)
        }
    }

    /** The draggable side whose grip is within reach of (x, y), if any. */
    private fun edgeAt(x: Float, y: Float): CollageEdge? = adjustableEdges.firstOrNull { edge ->
        val grip = gripRect(edge)
        abs(grip.centerX() - x) <= maxOf(grip.width() / 2, touchSlop) &&
            abs(grip.centerY() - y) <= maxOf(grip.height() / 2, touchSlop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touches away from a grip fall through to the cells below.
                if (visibility != VISIBLE || boundView == null) return false
                activeEdge = edgeAt(event.x, event.y) ?: return false
                lastX = event.x
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val edge = activeEdge ?: return false
                val delta = if (edge.isHorizontal) event.y - lastY else event.x - lastX
                lastX = event.x
                lastY = event.y
                callback?.onEdgeMoved(edge, delta, minCellSize)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = activeEdge != null
                activeEdge = null
                redraw()
                return wasDragging
            }
        }
        return activeEdge != null
    }
}
