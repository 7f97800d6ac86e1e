package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.brush.EditorParams
import ixvelio.app.remove.customview.MiniMapImageView
import java.util.Stack

/**
 * Brush editor of a cut-out mask. The picture is shown through its mask; a finger stroke erases
 * the mask (MODE_ERASE) or paints it back (MODE_RESTORE) with a round brush of [setSize] pixels.
 * Each finished stroke is one undo step: the undo and redo stacks belong to the screen, which
 * hands them in, and every change of them is reported to the brush change listener.
 */
class RemoveBackgroundEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** One finished stroke, in picture pixels. */
    private class Stroke(val path: Path, val mode: Int, val width: Float)

    private var image: Bitmap? = null
    private var baseMask: Bitmap? = null
    private var mask: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var composite: Bitmap? = null

    private var undoStack: Stack<Any?> = Stack()
    private var redoStack: Stack<Any?> = Stack()

    private var onBrushChange: ((Any?, Any?) -> Any?)? = null
    private var miniMap: MiniMapImageView? = null
    private var showingOriginal = false

    /** Brush diameter in view pixels. */
    private var brushSize = DEFAULT_BRUSH_SIZE

    /** MODE_ERASE or MODE_RESTORE. */
    var mode: Int = MODE_ERASE
        private set

    private val imageMatrix = Matrix()
    private val inverse = Matrix()
    private var currentPath: Path? = null
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val maskInPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Shows [picture] through [initialMask] (its alpha keeps a pixel); without a mask the whole
     * picture is kept. The history is left to the screen.
     */
    fun setImage(picture: Bitmap, initialMask: Bitmap?) {
        image = picture
        val base = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        if (initialMask != null) {
            Canvas(base).drawBitmap(
                initialMask,
                null,
                RectF(0f, 0f, picture.width.toFloat(), picture.height.toFloat()),
                bitmapPaint
            )
        } else {
            base.eraseColor(Color.BLACK)
        }
        baseMask = base
        composite = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        rebuildMask()
        updateMatrix()
        invalidate()
    }

    /** Sets the brush diameter, in view pixels. */
    fun setSize(size: Int) {
        brushSize = size.toFloat().coerceAtLeast(1f)
        invalidate()
    }

    /** The canvas becomes [size] pixels square: the view lays out again and the picture refits; the brush keeps its size. */
    fun resize(@Suppress("UNUSED_PARAMETER") size: Int) = requestLayout()

    /** Switches between erasing and restoring for the next strokes. */
    fun applyMode(mode: Int) {
        this.mode = mode
    }

    /** After each stroke, undo or redo the listener gets the undo and redo stacks. */
    fun setOnBrushChangeListener(listener: ((Any?, Any?) -> Any?)?) {
        onBrushChange = listener
    }

    /**
     * After each stroke, undo or redo the listener gets the brush history as an editor history
     * entry; the entry carries no files or crop, the editor keeps its own.
     */
    fun setOnBrushChangeListener(listener: (EditorParams) -> Unit) {
        onBrushChange = { undo, redo ->
            listener(EditorParams(undo as Stack<*>, redo as Stack<*>, "", "", null))
        }
    }

    /** Hands a copy of the current mask to [onResult]; the same as [saveResult]. */
    fun exportMask(onResult: (Bitmap?) -> Any?) = saveResult(onResult)

    /**
     * Hands a copy of the current mask to [onResult] for the crop and edit-background steps; the
     * same as [saveResult].
     */
    fun requestResultBitmap(onResult: (Bitmap?) -> Any?) = saveResult(onResult)

    fun setMiniMapView(view: MiniMapImageView?) {
        miniMap = view
        view?.hide()
    }

    /** Takes the screen's history stacks; the mask is redrawn from them. */
    fun setHistoryStacks(undo: Stack<*>, redo: Stack<*>) = setHistory(undo, redo)

    /** The same as [setHistoryStacks]. */
    fun setStacks(undo: Stack<*>, redo: Stack<*>) = setHistory(undo, redo)

    @Suppress("UNCHECKED_CAST")
    fun setHistory(undo: Stack<*>, redo: Stack<*>) {
        undoStack = undo as Stack<Any?>
        redoStack = redo as Stack<Any?>
        rebuildMask()
        invalidate()
    }

    fun canUndo(): Boolean = undoStack.isNotEmpty()

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    fun undo() {
        if (undoStack.isEmpty()) return
        redoStack.push(undoStack.pop())
        rebuildMask()
        invalidate()
        notifyChange()
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack.push(redoStack.pop())
        rebuildMask()
        invalidate()
        notifyChange()
    }

    /** While [show] is true the picture is drawn without its mask, for comparison. */
    fun showOriginal(show: Boolean) {
        showingOriginal = show
        invalidate()
    }

    /** Hands a copy of the current mask to [onResult], or null when no picture is loaded. */
    /** The file of the mask being edited, as the screen's view model last saved it (null before the first save). */
    var maskPath: String? = null
        private set

    fun saveMaskPath(path: String?) {
        maskPath = path
    }

    fun saveResult(onResult: (Bitmap?) -> Any?) {
        val current = mask
        onResult(current?.copy(Bitmap.Config.ARGB_8888, false))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = handleTouch(event)

    /** Draws a stroke with the finger; a stroke ends, and becomes one undo step, when it lifts. */
    fun handleTouch(event: MotionEvent?): Boolean {
        if (event == null || image == null) return false
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentPath = Path().apply { moveTo(point[0], point[1]) }
                drawCurrentStroke()
            }
            MotionEvent.ACTION_MOVE -> {
                currentPath?.lineTo(point[0], point[1])
                drawCurrentStroke()
            }
            MotionEvent.ACTION_UP -> {
                val path = currentPath ?: return true
                currentPath = null
                undoStack.push(Stroke(path, mode, brushWidthInImage()))
                redoStack.clear()
                rebuildMask()
                miniMap?.hide()
                notifyChange()
            }
            MotionEvent.ACTION_CANCEL -> {
                currentPath = null
                rebuildMask()
                miniMap?.hide()
            }
        }
        if (currentPath != null) {
            composite?.let { miniMap?.show(it, point[0], point[1], brushWidthInImage() * 4, brushWidthInImage() / 2) }
        }
        invalidate()
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val picture = image ?: return
        if (showingOriginal) {
            canvas.drawBitmap(picture, imageMatrix, bitmapPaint)
            return
        }
        val result = composite ?: return
        renderComposite(picture, result)
        canvas.drawBitmap(result, imageMatrix, bitmapPaint)
    }

    private fun renderComposite(picture: Bitmap, result: Bitmap) {
        val canvas = Canvas(result)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(picture, 0f, 0f, bitmapPaint)
        mask?.let { canvas.drawBitmap(it, 0f, 0f, maskInPaint) }
    }

    private fun drawCurrentStroke() {
        val path = currentPath ?: return
        rebuildMask()
        maskCanvas?.drawPath(path, strokePaint(mode, brushWidthInImage()))
    }

    /** The mask is the initial mask with every stroke still on the undo stack drawn over it. */
    private fun rebuildMask() {
        val base = baseMask ?: return
        val current = mask?.takeIf { it.width == base.width && it.height == base.height }
            ?: Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888).also {
                mask = it
                maskCanvas = Canvas(it)
            }
        val canvas = maskCanvas ?: Canvas(current).also { maskCanvas = it }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(base, 0f, 0f, bitmapPaint)
        undoStack.forEach { step ->
            if (step is Stroke) canvas.drawPath(step.path, strokePaint(step.mode, step.width))
        }
    }

    private fun strokePaint(strokeMode: Int, width: Float): Paint = brushPaint.apply {
        strokeWidth = width
        color = Color.BLACK
        xfermode = if (strokeMode == MODE_ERASE) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
    }

    private fun brushWidthInImage(): Float {
        val scale = FloatArray(9).also { imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        return if (scale > 0f) brushSize / scale else brushSize
    }

    /** Fits the picture in the view, centred. */
    private fun updateMatrix() {
        val picture = image ?: return
        if (width == 0 || height == 0) return
        imageMatrix.setRectToRect(
            RectF(0f, 0f, picture.width.toFloat(), picture.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        imageMatrix.invert(inverse)
    }

    private fun notifyChange() {
        onBrushChange?.invoke(undoStack, redoStack)
    }

    companion object {
        const val MODE_ERASE = 0
        const val MODE_RESTORE = 1
        private const val DEFAULT_BRUSH_SIZE = 40f
    }
}
