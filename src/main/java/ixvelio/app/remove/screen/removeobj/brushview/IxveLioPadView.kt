package ixvelio.app.remove.screen.removeobj.brushview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import brush.BrushMode
import drawing.PlusV2
import ixvelio.app.remove.network.model.DetectObjectModel
import java.util.Stack
import tooltip.EditorTool

/**
 * The erase canvas of the remove-object screen: the photo with a drawing layer on top. The user
 * marks what to remove with brush or lasso strokes (or takes area back in restore mode) and picks
 * detected objects by tapping their boxes. Strokes have their own undo history, separate from the
 * screen's erase history.
 */
class IxveLioPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The pad's two layers; [editor] is the drawing layer under the name the screen reads. */
    class Binding(val root: View, val imageView: ImageView, val drawingView: SnapDrawingView) {
        val editor: SnapDrawingView get() = drawingView
    }

    /** The brush settings the next stroke is drawn with. */
    class BrushConfig(var mode: BrushMode = BrushMode.BRUSH, var size: Float = 40f, var tool: PlusV2 = PlusV2.BRUSH) {
        /** The brush radius in photo coordinates. */
        var radius: Float = size / 2
    }

    /** The pad's view transform; the pad shows the photo fitted, unzoomed. */
    class Engine(val zoom: Float = 1f)

    val engine = Engine()

    /** The size of the next brush stroke, on screen. */
    var brushSize: Float
        @JvmName("brushSizeValue") get() = brushConfig.size
        @JvmName("brushSizeUpdate") set(value) = setBrushSize(value)

    /** Whether a tap picks a detected object, and whether strokes can be drawn (off for the auto tool). */
    private var maskClickable = true
    private var drawEnabled = true

    fun setMaskClickable(clickable: Boolean) {
        maskClickable = clickable
    }

    /** The tool the pad is used with: the auto tool only shows the objects, it draws no strokes. */
    fun setTool(tool: EditorTool) {
        drawEnabled = tool == EditorTool.MANUAL
    }

    /** The objects found, shown as boxes. */
    fun submitList(objects: List<DetectObjectModel>?) = setObjects(objects)

    /** Picks or drops the detected objects [ids]. */
    fun updateSelectedIds(ids: List<String>, selected: Boolean) = setSelectedObjects(ids, selected)

    /** Undo and redo of the strokes drawn on the pad. */
    class History {
        val undoStack = Stack<MaskPath>()
        val redoStack = Stack<MaskPath>()

        /** The drawn strokes ([undoStack]) under the name the toolbar callbacks read. */
        val doneStrokes: Stack<MaskPath> get() = undoStack

        /** The undone strokes ([redoStack]) under the name the toolbar callbacks read. */
        val undoneStrokes: Stack<MaskPath> get() = redoStack

        /** Told when a caller moved a stroke between the two stacks, with the stroke's outline. */
        var listener: StrokeListener? = null
    }

    /** Hears of a stroke undone or redone from outside the pad. */
    fun interface StrokeListener {
        fun onStrokeChanged(content: Path)
    }

    val binding: Binding
    val brushConfig = BrushConfig()
    val history = History()

    /** The stroke history under the name the toolbar callbacks read. */
    val strokeHistory: History get() = history

    /** Called when a detected object is picked or dropped: its mask id and the new state. */
    var maskCallback: ((String, Boolean) -> Unit)? = null

    /** Called after each stroke with whether any brush stroke is on the pad. */
    var onBrushChange: ((Boolean) -> Unit)? = null

    private var toggleMaskSelect: ((Boolean) -> Unit)? = null
    private var miniMapView: ImageView? = null
    private var touchEnabled = true
    private var erasing = false
    private var imageBitmap: Bitmap? = null
    private var objects: List<DetectObjectModel> = emptyList()
    private val imageRect = RectF()

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private val selectedBoxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.rgb(255, 64, 64)
    }

    init {
        setWillNotDraw(false)
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val drawingView = SnapDrawingView(context)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(drawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = Binding(this, imageView, drawingView)
        drawingView.onStrokeFinished = { stroke ->
            history.undoStack.push(stroke)
            // A new stroke makes the undone ones unreachable.
            history.redoStack.clear()
            onBrushChange?.invoke(drawingView.hasBrushStrokes())
            toggleMaskSelect?.invoke(hasMask())
        }
        // Strokes dropped all at once (erased, or the pad cleared) leave nothing to undo or redo.
        drawingView.onStrokesCleared = {
            history.undoStack.clear()
            history.redoStack.clear()
        }
        drawingView.setOnTouchListener { _, event -> touchEnabled && handleTouch(event) }
        // A stroke moved between the stacks from outside is drawn again or taken off to match:
        // the drawing keeps exactly the strokes of the undo stack.
        history.listener = StrokeListener { content ->
            val stroke = (history.undoStack + history.redoStack).firstOrNull { it.path === content }
            if (stroke != null) {
                if (history.undoStack.contains(stroke)) {
                    if (!drawingView.strokes.contains(stroke)) drawingView.addStroke(stroke)
                } else {
                    drawingView.removeStroke(stroke)
                }
            }
            onBrushChange?.invoke(drawingView.hasBrushStrokes())
            toggleMaskSelect?.invoke(hasMask())
        }
    }

    /** Ids of the detected objects picked for removal. */
    val selectedIds: List<String> get() = binding.drawingView.selectedIds.toList()

    /** The ways the current selection was made: auto-AI objects, brush and lasso strokes. */
    val selectedObjectTypes: List<String>
        get() {
            val strokes = binding.drawingView.strokes.filter { !it.restore }
            val types = ArrayList<String>()
            if (selectedIds.isNotEmpty()) types.add("object")
            if (strokes.any { it.tool == PlusV2.BRUSH || it.tool == PlusV2.BRUSH_PLUS }) types.add("brush")
            if (strokes.any { it.tool == PlusV2.LASSO || it.tool == PlusV2.LASSO_PLUS }) types.add("lasso")
            return types
        }

    /** The marked area at the photo's size, or null when nothing is brushed. */
    val brushBitmap: Bitmap? get() = renderAtImageSize(restore = false)

    /** The area taken back in restore mode at the photo's size, or null when there is none. */
    val restoreMaskBitmap: Bitmap? get() = renderAtImageSize(restore = true)

    private fun renderAtImageSize(restore: Boolean): Bitmap? {
        val image = imageBitmap ?: return null
        return binding.drawingView.renderMask(image.width, image.height, restore)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageBitmap = bitmap
        binding.imageView.setImageBitmap(bitmap)
        miniMapView?.setImageBitmap(bitmap)
        updateLayout()
    }

    /** Mirrors the photo into [view], the small overview shown while zoomed in. */
    fun setMiniMapView(view: ImageView) {
        miniMapView = view
        view.setImageBitmap(imageBitmap)
    }

    fun disableTouch() {
        touchEnabled = false
    }

    fun enableTouch() {
        touchEnabled = true
    }

    fun setBrushMode(mode: BrushMode) {
        brushConfig.mode = mode
        binding.drawingView.setRestoreMode(mode == BrushMode.RESTORE)
    }

    fun setBrushSize(size: Float) {
        brushConfig.size = size
        binding.drawingView.brushSize = size
    }

    fun setTool(tool: PlusV2) {
        brushConfig.tool = tool
        binding.drawingView.tool = tool
    }

    /** Called with whether any mask (strokes or picked objects) is on the pad after each change. */
    fun setToggleMaskSelect(listener: (Boolean) -> Unit) {
        toggleMaskSelect = listener
    }

    fun setErasing(erasing: Boolean) {
        this.erasing = erasing
    }

    fun isErasing(): Boolean = erasing

    /** Whether brush strokes of the current brush tool are on the pad. */
    fun isUseBrushPlusV2(): Boolean = binding.drawingView.strokes.any { it.tool == PlusV2.BRUSH && !it.restore }

    /** Whether lasso strokes of the current lasso tool are on the pad. */
    fun isUseLassoPlusV2(): Boolean = binding.drawingView.strokes.any { it.tool == PlusV2.LASSO && !it.restore }

    private fun hasMask(): Boolean = binding.drawingView.strokes.isNotEmpty() || binding.drawingView.selectedIds.isNotEmpty()

    /** The objects found on the photo, drawn as boxes that can be tapped. */
    fun setObjects(objects: List<DetectObjectModel>?) {
        this.objects = objects ?: emptyList()
        invalidate()
    }

    fun setSelectedObjects(ids: Collection<String>?, selected: Boolean) {
        val set = binding.drawingView.selectedIds
        if (ids != null) {
            if (selected) set.addAll(ids) else set.removeAll(ids.toSet())
        }
        toggleMaskSelect?.invoke(hasMask())
        invalidate()
    }

    /** Picks every detected object, or drops them all. */
    fun setSelectAll(selectAll: Boolean) {
        val ids = objects.mapNotNull { it.requiredMaskId ?: it.maskId }
        setSelectedObjects(ids, selectAll)
        ids.forEach { maskCallback?.invoke(it, selectAll) }
    }

    /** Undoes the newest stroke; false when there is none. */
    fun undo(): Boolean {
        if (history.undoStack.isEmpty()) return false
        val stroke = history.undoStack.pop()
        history.redoStack.push(stroke)
        binding.drawingView.removeStroke(stroke)
        onBrushChange?.invoke(binding.drawingView.hasBrushStrokes())
        toggleMaskSelect?.invoke(hasMask())
        return true
    }

    /** Redraws the newest undone stroke; false when there is none. */
    fun redo(): Boolean {
        if (history.redoStack.isEmpty()) return false
        val stroke = history.redoStack.pop()
        history.undoStack.push(stroke)
        binding.drawingView.addStroke(stroke)
        onBrushChange?.invoke(binding.drawingView.hasBrushStrokes())
        toggleMaskSelect?.invoke(hasMask())
        return true
    }

    /** The text and wire masks (base64) the screen's state carries, and whether each is shown. */
    var textMask: String? = null
    var wireMask: String? = null
    var textMaskVisible = false
    var wireMaskVisible = false

    fun setTextMaskVisibility(visible: Boolean) {
        textMaskVisible = visible
    }

    fun setWireMaskVisibility(visible: Boolean) {
        wireMaskVisible = visible
    }

    /** Removes every stroke and picked object, with their history. */
    fun clearPad() {
        binding.drawingView.selectedIds.clear()
        binding.drawingView.resetMask()
        history.undoStack.clear()
        history.redoStack.clear()
        invalidate()
    }

    /** Goes back to a fresh brush: brush mode and no erase running. */
    fun resetState() {
        erasing = false
        setBrushMode(BrushMode.BRUSH)
        toggleMaskSelect?.invoke(hasMask())
    }

    /** Works out where the photo sits inside the pad (fit-centre), for the object boxes. */
    fun updateLayout() {
        val image = imageBitmap
        if (image == null || width == 0 || height == 0) {
            imageRect.setEmpty()
        } else {
            val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
            val w = image.width * scale
            val h = image.height * scale
            imageRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout()
    }

    /** The box of [model] in view coordinates; boxes are given in the photo's pixels. */
    private fun boxOf(model: DetectObjectModel): RectF? {
        val image = imageBitmap
        if (model.box.size < 4 || imageRect.isEmpty || image == null) return null
        val (x1, y1, x2, y2) = model.box
        val sx = imageRect.width() / image.width
        val sy = imageRect.height() / image.height
        return RectF(imageRect.left + x1 * sx, imageRect.top + y1 * sy, imageRect.left + x2 * sx, imageRect.top + y2 * sy)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val selected = binding.drawingView.selectedIds
        for (model in objects) {
            val box = boxOf(model) ?: continue
            val id = model.requiredMaskId ?: model.maskId
            canvas.drawRect(box, if (id != null && id in selected) selectedBoxPaint else boxPaint)
        }
    }

    /**
     * A tap on a detected object's box picks or drops that object; any other touch draws on the
     * drawing layer.
     */
    fun handleTouch(event: MotionEvent?): Boolean {
        if (event == null || !touchEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN && objects.isNotEmpty() && maskClickable) {
            val hit = objects.lastOrNull { boxOf(it)?.contains(event.x, event.y) == true }
            val id = hit?.let { it.requiredMaskId ?: it.maskId }
            if (id != null) {
                val nowSelected = id !in binding.drawingView.selectedIds
                setSelectedObjects(listOf(id), nowSelected)
                maskCallback?.invoke(id, nowSelected)
                return true
            }
        }
        return drawEnabled && binding.drawingView.handleTouch(event)
    }
}
