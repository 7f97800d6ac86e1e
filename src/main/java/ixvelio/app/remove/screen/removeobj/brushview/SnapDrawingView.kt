package ixvelio.app.remove.screen.removeobj.brushview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import drawing.PlusV2

/**
 * The drawing layer of the erase canvas: it records brush and lasso strokes as [MaskPath]s and
 * paints them as a translucent mask over the photo. Restore strokes clear the mask where they
 * pass. Object ids picked by the auto-AI tool are kept in [selectedIds].
 */
class SnapDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Every finished stroke, oldest first. */
    val strokes: ArrayList<MaskPath> = object : ArrayList<MaskPath>() {
        override fun clear() {
            super.clear()
            onStrokesCleared?.invoke()
        }
    }

    /** Told when every stroke was dropped at once (after an erase, or the pad cleared). */
    var onStrokesCleared: (() -> Unit)? = null

    /** The stroke being drawn right now, or null between touches. */
    var currentStroke: MaskPath? = null

    /** The stroke being drawn, under the name the tool callbacks use. */
    var currentPath: MaskPath?
        get() = currentStroke
        set(value) {
            currentStroke = value
        }

    /** Ids of the detected objects picked for removal. */
    val selectedIds = LinkedHashSet<String>()

    /** Mask ids of the objects already erased. */
    val maskIds = LinkedHashSet<String>()

    /** Strokes of the mask so far, oldest first. */
    val maskPaths: List<MaskPath>? get() = strokes

    var tool: PlusV2 = PlusV2.BRUSH
    var brushSize: Float = 40f
    var restoreMode = false
        private set

    /** Called whenever a stroke is finished or the strokes are changed from outside. */
    var onStrokesChanged: (() -> Unit)? = null

    private var lastX = 0f
    private var lastY = 0f

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(140, 255, 64, 64)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun setRestoreMode(restore: Boolean) {
        restoreMode = restore
    }

    fun hasBrushStrokes(): Boolean = strokes.any { !it.restore }

    fun hasRestoreStrokes(): Boolean = strokes.any { it.restore }

    /** Drops every stroke and the stroke in progress. */
    fun resetMask() {
        strokes.clear()
        currentStroke = null
        notifyStrokesChanged()
    }

    fun notifyStrokesChanged() {
        onStrokesChanged?.invoke()
        invalidate()
    }

    /** Adds a finished stroke, as an undo or redo puts one back. */
    fun addStroke(stroke: MaskPath) {
        strokes.add(stroke)
        notifyStrokesChanged()
    }

    fun removeStroke(stroke: MaskPath) {
        strokes.remove(stroke)
        notifyStrokesChanged()
    }

    /**
     * Renders the mask at [width] x [height]: opaque white where the kept strokes cover it. With
     * [restore] true only the restore strokes are drawn. Returns null when there is nothing to
     * draw.
     */
    fun renderMask(width: Int, height: Int, restore: Boolean): Bitmap? {
        val chosen = strokes.filter { it.restore == restore }
        if (chosen.isEmpty() || width <= 0 || height <= 0 || this.width <= 0 || this.height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(width / this.width.toFloat(), height / this.height.toFloat())
        val paint = Paint(maskPaint).apply { color = Color.WHITE }
        for (stroke in chosen) {
            drawStroke(canvas, stroke, paint)
        }
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        for (stroke in strokes) {
            drawStroke(canvas, stroke, if (stroke.restore) clearPaint else maskPaint)
        }
        currentStroke?.let { drawStroke(canvas, it, if (it.restore) clearPaint else maskPaint) }
        canvas.restoreToCount(save)
    }

    private fun drawStroke(canvas: Canvas, stroke: MaskPath, paint: Paint) {
        val lasso = stroke.tool == PlusV2.LASSO || stroke.tool == PlusV2.LASSO_PLUS
        paint.style = if (lasso) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = stroke.brushSize
        canvas.drawPath(stroke.path, paint)
    }

    /** Draws with the current tool; a finished stroke is kept and reported. */
    fun handleTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(event.x, event.y) }
                currentStroke = MaskPath(path, tool, brushSize, restoreMode)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val stroke = currentStroke ?: return false
                // Quadratic segments through the midpoints keep fast strokes smooth.
                stroke.path.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val stroke = currentStroke ?: return false
                stroke.path.lineTo(event.x, event.y)
                if (stroke.tool == PlusV2.LASSO || stroke.tool == PlusV2.LASSO_PLUS) {
                    stroke.path.close()
                }
                currentStroke = null
                strokes.add(stroke)
                notifyStrokesChanged()
                onStrokeFinished?.invoke(stroke)
            }
            MotionEvent.ACTION_CANCEL -> currentStroke = null
        }
        invalidate()
        return true
    }

    /** Called with each stroke the user finishes. */
    var onStrokeFinished: ((MaskPath) -> Unit)? = null
}
