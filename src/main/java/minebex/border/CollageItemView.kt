package minebex.border

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.editor.FilterState
import app.gesture3.ViewGestureListener
import com.bumptech.glide.e_2
import imaging.loadBitmap
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import minebex.CollageItemTransform
import render.applyLayerFilters
import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * One cell of the collage canvas: the picked picture cropped to cover the cell's frame, with the
 * cell's own edits ([transform]: replacement picture, mirror, flip, rotation, filter, adjustments)
 * or else the collage-wide filter and adjustments. A tap calls [onClick]; a long press starts a
 * swap drag reported to [onSwapListener]; while [touchable] (selected) a drag pans the picture.
 */
class CollageItemView(context: Context) : FrameLayout(context) {

    /** The cell's frame in canvas pixels, gaps included. */
    val rectF = RectF()

    /** The part of [rectF] the picture fills, after the border gap; in canvas pixels. */
    val contentRectF = RectF()

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** The gap between cells and around the collage, in pixels. */
    var borderSize: Float = 0f
        set(value) {
            field = value
            applyFrame()
        }

    var data: CollageItem? = null
        set(value) {
            val reload = value?.uri != field?.uri
            field = value
            if (reload) reloadPicture()
        }

    var onClick: (() -> Unit)? = null
    var onSwapListener: CollageSwapListener? = null

    /** While true (the cell is selected) a drag pans the picture inside the cell. */
    var touchable: Boolean = false

    /** The collage-wide filter and adjustments, used when [transform] has none of its own. */
    var filterState: FilterState? = null
    var adjustState: AdjustState? = null

    var transform: CollageItemTransform? = null
        set(value) {
            val old = field
            field = value
            when {
                old?.replaceUri != value?.replaceUri -> reloadPicture()
                old?.filterState != value?.filterState || old?.adjustState != value?.adjustState -> reprocess()
                else -> invalidate()
            }
        }

    val collageItemId: String get() = data?.id.orEmpty()
    val collageItemData: CollageItem? get() = data

    /** The picture as loaded, before filters and adjustments. */
    private var sourceBitmap: Bitmap? = null

    /** The picture as shown: the source with the filter and adjustments applied. */
    var displayBitmap: Bitmap? = null
        private set

    private var canvasWidth = 0
    private var canvasHeight = 0
    private var panX = 0f
    private var panY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var loadJob: Job? = null
    private var pictureLoadJob: Job? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val clipPath = Path()
    private val gestureDetector = GestureDetector(context, ViewGestureListener(this, 2))

    init {
        setWillNotDraw(false)
    }

    /** Places the cell in a canvas of [width] x [height] px from its concept's position. */
    fun layoutAt(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        val position = data?.concept?.position ?: return
        val cellWidth = (position.width ?: 1f) * width
        val cellHeight = (position.height ?: 1f) * height
        val left = position.center.x * width - cellWidth / 2
        val top = position.center.y * height - cellHeight / 2
        rectF.set(left, top, left + cellWidth, top + cellHeight)
        applyFrame()
    }

    /** Moves one side of the cell by [delta] px (a border drag) and lays it out again. */
    fun moveEdge(edge: CollageEdge, delta: Float) {
        when (edge) {
            CollageEdge.TOP -> rectF.top += delta
            CollageEdge.LEFT -> rectF.left += delta
            CollageEdge.BOTTOM -> rectF.bottom += delta
            CollageEdge.RIGHT -> rectF.right += delta
        }
        applyFrame()
    }

    /** Swaps pictures (and the edits that belong to them) with [other]; the frames stay. */
    fun swapContentWith(other: CollageItemView) {
        val mine = data
        val theirs = other.data
        if (mine == null || theirs == null) return
        val myTransform = transform
        val theirTransform = other.transform
        val mySource = sourceBitmap
        val myDisplay = displayBitmap
        // The pictures change places directly, so nothing is loaded or processed again.
        quietly {
            data = theirs.copy(id = mine.id, concept = mine.concept, aspectRatio = mine.aspectRatio)
            transform = theirTransform?.copy(collageItemId = mine.id)
        }
        other.quietly {
            other.data = mine.copy(id = theirs.id, concept = theirs.concept, aspectRatio = theirs.aspectRatio)
            other.transform = myTransform?.copy(collageItemId = theirs.id)
        }
        sourceBitmap = other.sourceBitmap
        displayBitmap = other.displayBitmap
        other.sourceBitmap = mySource
        other.displayBitmap = myDisplay
        panX = 0f
        panY = 0f
        other.panX = 0f
        other.panY = 0f
        invalidate()
        other.invalidate()
    }

    private var suppressReload = false

    /** Runs [block] with the reload and reprocessing that data and transform changes start turned off. */
    private inline fun quietly(block: () -> Unit) {
        loadJob?.cancel()
        suppressReload = true
        try {
            block()
        } finally {
            suppressReload = false
        }
    }

    /** Applies the collage-wide [filter] and [adjust] to the picture (the cell's own ones win). */
    suspend fun applyAdjustment(filter: FilterState?, adjust: AdjustState?) {
        filterState = filter
        adjustState = adjust
        val source = sourceBitmap ?: return
        displayBitmap = process(source)
        invalidate()
    }

    /** Draws the cell into [canvas] at [scale] times its on-screen size (the export). */
    fun renderTo(canvas: Canvas, scale: Float) {
        val bitmap = displayBitmap ?: return
        val w = contentRectF.width() * scale
        val h = contentRectF.height() * scale
        canvas.save()
        canvas.translate(contentRectF.left * scale, contentRectF.top * scale)
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, w, h), cornerRadius * scale, cornerRadius * scale, Path.Direction.CW)
        }
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, pictureMatrix(bitmap, w, h, scale), paint)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = displayBitmap ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, w, h), cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawBitmap(bitmap, pictureMatrix(bitmap, w, h, 1f), paint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        val swap = onSwapListener
        val dragging = swap != null && swap.canvas.dragView != null && swap.canvas.selectedView === this
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                if (dragging) {
                    swap!!.onDrag(dx, dy)
                } else if (touchable) {
                    panX += dx
                    panY += dy
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) swap!!.onDrop()
        }
        return true
    }

    /**
     * The picture's matrix for a w x h cell: rotated and flipped as the transform says, scaled to
     * cover the cell and moved by the (clamped) pan.
     */
    private fun pictureMatrix(bitmap: Bitmap, w: Float, h: Float, scale: Float): Matrix {
        val t = transform
        val rotation = (t?.rotationDegree ?: 0)
        val quarterTurned = abs(rotation) % 180 == 90
        val bw = if (quarterTurned) bitmap.height else bitmap.width
        val bh = if (quarterTurned) bitmap.width else bitmap.height
        val s = max(w / bw, h / bh)
        val maxPanX = max(0f, (bw * s - w) / 2)
        val maxPanY = max(0f, (bh * s - h) / 2)
        panX = (panX).coerceIn(-maxPanX / scale, maxPanX / scale)
        panY = (panY).coerceIn(-maxPanY / scale, maxPanY / scale)
        return Matrix().apply {
            postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            postRotate(rotation.toFloat())
            postScale(
                if (t?.isMirrorApplied == true) -s else s,
                if (t?.isVerticalFlipApplied == true) -s else s,
            )
            postTranslate(w / 2 + panX * scale, h / 2 + panY * scale)
        }
    }

    /** Lays the view over [contentRectF]: the frame less the gap (full on the outside, half inside). */
    private fun applyFrame() {
        val outer = 1f
        val half = borderSize / 2
        contentRectF.set(
            rectF.left + if (rectF.left <= outer) borderSize else half,
            rectF.top + if (rectF.top <= outer) borderSize else half,
            rectF.right - if (canvasWidth > 0 && rectF.right >= canvasWidth - outer) borderSize else half,
            rectF.bottom - if (canvasHeight > 0 && rectF.bottom >= canvasHeight - outer) borderSize else half,
        )
        if (contentRectF.width() < 0f) contentRectF.right = contentRectF.left
        if (contentRectF.height() < 0f) contentRectF.bottom = contentRectF.top
        layoutParams = LayoutParams(contentRectF.width().roundToInt(), contentRectF.height().roundToInt())
        x = contentRectF.left
        y = contentRectF.top
        invalidate()
    }

    private fun reloadPicture() {
        if (suppressReload) return
        val uri: Uri = transform?.replaceUri ?: data?.uri ?: return
        loadJob?.cancel()
        loadJob = e_2.w(this).launch {
            val bitmap = loadBitmap(context, uri) ?: return@launch
            sourceBitmap = bitmap
            panX = 0f
            panY = 0f
            displayBitmap = process(bitmap)
            invalidate()
        }
        pictureLoadJob = loadJob
    }

    private fun reprocess() {
        if (suppressReload) return
        // A picture still loading is loaded again, so the new edits apply to it, not to the old one.
        if (pictureLoadJob?.isActive == true) {
            reloadPicture()
            return
        }
        val source = sourceBitmap ?: return
        loadJob?.cancel()
        loadJob = e_2.w(this).launch {
            displayBitmap = process(source)
            invalidate()
        }
    }

    /** The source with the cell's own filter and adjustments, or else the collage-wide ones. */
    private suspend fun process(source: Bitmap): Bitmap {
        val filter = transform?.filterState ?: filterState
        val adjust = transform?.adjustState ?: adjustState
        var result = source
        val lut = filter?.filterItem
        if (lut != null && lut.canAdjust()) {
            val lutBitmap = imaging.loadOriginalBitmap(context, Uri.parse(lut.lutUrl))
            if (lutBitmap != null) result = applyLut(result, lutBitmap, filter.filterValue / 100f)
        }
        if (adjust != null && adjust.adjustValues.isNotEmpty()) {
            result = applyLayerFilters(result, adjust.adjustValues.map { LayerAdjust(it.key, it.value) }, null)
        }
        return result
    }

    companion object {
        /** The cell's picture as shown, as a drawable; null before it has loaded. */
        @JvmStatic
        fun getDrawable(context: Context, view: CollageItemView): Drawable? =
            view.displayBitmap?.let { BitmapDrawable(context.resources, it) }

        /** Click listener entry: a click on the cell calls its [onClick]. */
        @JvmStatic
        fun onViewClicked(view: CollageItemView, clicked: View) {
            view.onClick?.invoke()
        }

        /**
         * Colour-grades [source] with a lookup-table image (levels^3 cells laid out in square tiles,
         * e.g. 512 x 512 for 64 levels in 8 x 8 tiles), mixed with the original by [intensity] (0..1).
         */
        suspend fun applyLut(source: Bitmap, lut: Bitmap, intensity: Float): Bitmap = withContext(Dispatchers.Default) {
            val levels = cbrt((lut.width * lut.height).toDouble()).roundToInt()
            if (levels < 2 || lut.width % levels != 0) return@withContext source
            val tilesPerRow = lut.width / levels
            val lutPixels = IntArray(lut.width * lut.height)
            lut.getPixels(lutPixels, 0, lut.width, 0, 0, lut.width, lut.height)
            val pixels = IntArray(source.width * source.height)
            source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
            val mix = intensity.coerceIn(0f, 1f)
            for (i in pixels.indices) {
                val c = pixels[i]
                val a = c ushr 24
                val r = (c shr 16) and 0xFF
                val g = (c shr 8) and 0xFF
                val b = c and 0xFF
                val ri = r * (levels - 1) / 255
                val gi = g * (levels - 1) / 255
                val bi = b * (levels - 1) / 255
                val lx = (bi % tilesPerRow) * levels + ri
                val ly = (bi / tilesPerRow) * levels + gi
                val l = lutPixels[ly * lut.width + lx]
                val nr = (r + (((l shr 16) and 0xFF) - r) * mix).toInt()
                val ng = (g + (((l shr 8) and 0xFF) - g) * mix).toInt()
                val nb = (b + ((l and 0xFF) - b) * mix).toInt()
                pixels[i] = (a shl 24) or (nr shl 16) or (ng shl 8) or nb
            }
            Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
        }
    }
}
