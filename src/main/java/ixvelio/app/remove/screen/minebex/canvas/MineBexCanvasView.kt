/*
 * A FrameLayout that shows a collage in three layers: a background ImageView at the bottom, one
 * CollageItemView for each CollageItem, and a selection overlay on top. setCollageData builds the
 * children in that order, and the setters for border size, corner radius, transforms and
 * adjustments push their values to every item view. Selecting an item makes only that item
 * touchable and binds the overlay to it. It also gathers into edgeSnapTargets the items whose
 * edges lie within 4 units of each adjustable edge. Dragging moves dragView and puts a swap
 * highlight over the item under its center, and renderToBitmap redraws the background and items
 * into a bitmap scaled to an aspect ratio.
 */
package ixvelio.app.remove.screen.minebex.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import minebex.border.AdjustableBorderView
import minebex.border.AdjustableItem
import minebex.border.CollageCallbacks
import minebex.border.CollageEdge
import minebex.border.CollageItem
import minebex.border.CollageItemView
import minebex.border.CollageSwapListener
import minebex.border.SizeChangeListener
import com.bumptech.glide.e_2
import app.editor.FilterState
import imaging.loadBitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import minebex.CanvasBackground
import minebex.CollageItemTransform
import minebex.ColorBackground
import minebex.ImageBackground
import minebex.NoBackground
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import widget.RoundedImageView
import java.util.EnumMap
import java.util.HashSet
import kotlin.math.abs
import kotlin.math.max

class MineBexCanvasView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val backgroundView = ImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private var cornerRadius = 0f
    /**
     * Holds the pending image-background load. setBackground cancels it each time, so a slow
     * earlier load cannot put its bitmap over a newer background.
     */
    private var backgroundJob: Job? = null

    // Items that move together with each adjustable edge of the selected item
    val edgeSnapTargets = EnumMap<CollageEdge, HashSet<AdjustableItem>>(CollageEdge::class.java)
    /**
     * The overlay gets its own CollageSwapListener, separate from swapListener below, which is
     * handed to each item view.
     */
    val selectionOverlay = AdjustableBorderView(context, null).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setCallback(CollageSwapListener(this@MineBexCanvasView))
    }
    private val swapListener = CollageSwapListener(this)
    private var borderSize = 0f
    private var callbacks: CollageCallbacks? = null
    private var collageItems: List<CollageItem>? = null
    var dragView: ImageView? = null
    var selectedView: CollageItemView? = null
    var highlightView: RoundedImageView? = null
    var dropTargetView: CollageItemView? = null

    /**
     * Builds a fresh list of only the CollageItemView children, in child order, so the background
     * view and the overlay are never included.
     */
    private fun getCollageViews(): List<CollageItemView> =
        sequence {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is CollageItemView) {
                    yield(child)
                }
            }
        }.toList()

    /**
     * Shifts dragView by the deltas and hit-tests its center. For example, x=100 and width=60 give
     * centerX=130. The first item whose rectF contains that point becomes the drop target. The
     * highlight is created once and then reused. It is removed and the target cleared when the
     * center is over no item or over selectedView.
     */
    private fun moveDragView(dx: Float, dy: Float) {
        val view = dragView ?: return
        view.x += dx
        view.y += dy
        val centerX = view.x + view.width / 2
        val centerY = view.y + view.height / 2
        val target = getCollageViews().find { it.rectF.contains(centerX, centerY) }
        dropTargetView = target
        if (target != null && target != selectedView) {
            if (highlightView == null) {
                val overlay = RoundedImageView(context, null, 0).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.ic_swap)
                }
                highlightView = overlay
                addView(overlay)
            }
            val contentRect = target.contentRectF
            highlightView?.apply {
                layoutParams = LayoutParams(contentRect.width().toInt(), contentRect.height().toInt())
                x = contentRect.left
                y = contentRect.top
                cornerRadius = dropTargetView?.cornerRadius ?: 0f
            }
        } else {
            dropTargetView = null
            highlightView?.let { removeView(it) }
            highlightView = null
        }
    }

    /**
     * Only items with neither a filter nor an adjust state in their own transform are touched, and
     * only if they do not already hold exactly these states. The states are stored before the
     * coroutine is launched, so a repeated call with the same values skips the item.
     */
    fun applyAdjustment(filter: FilterState, adjust: AdjustState) {
        getCollageViews().forEach { view ->
            val hasAdjustment = view.filterState == filter && view.adjustState == adjust
            if (view.transform?.filterState == null && view.transform?.adjustState == null && !hasAdjustment) {
                view.filterState = filter
                view.adjustState = adjust
                e_2.w(view).launch {
                    view.applyAdjustment(filter, adjust)
                }
            }
        }
    }

    /**
     * Hides the overlay, makes every item untouchable and reports a null selection to the
     * callbacks.
     */
    fun clearSelection() {
        selectionOverlay.visibility = View.INVISIBLE
        getCollageViews().forEach { it.touchable = false }
        callbacks?.onSelect(null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Lays the items out at once if the view is laid out with no layout pending. Otherwise it
        // adds a listener carrying the new size, so the layout is done later.
        if (isLaidOut && !isLayoutRequested) {
            getCollageViews().forEach { it.layoutAt(w, h) }
            clearSelection()
        } else {
            addOnLayoutChangeListener(SizeChangeListener(this, w, h))
        }
    }

    /**
     * Cancels any pending image load first. The color and clear branches then take effect at once,
     * while the image branch loads in the background.
     */
    fun setBackground(background: CanvasBackground) {
        val view = backgroundView
        backgroundJob?.cancel()
        backgroundJob = null
        when (background) {
            NoBackground -> {
                view.setImageDrawable(null)
                view.setBackgroundColor(Color.TRANSPARENT)
            }
            is ColorBackground -> {
                view.setBackgroundColor(Color.parseColor(background.color))
                view.setImageDrawable(null)
            }
            is ImageBackground -> {
                // Loads the image resized to the current view size and gives up silently if the
                // load returns null. isActive is checked after loading, so a cancelled job never
                // sets its bitmap. Center-crop math: a 1000x500 view and a 500x500 bitmap give
                // scale=max(2,1)=2, so the image is 1000x1000 with dx=0 and dy=(500-1000)/2=-250.
                backgroundJob = e_2.w(this).launch {
                    val bitmap = loadBitmap(
                        context,
                        Uri.parse(background.image.getResizePath(width, height))
                    ) ?: return@launch
                    if (!isActive) return@launch
                    val scale = max(
                        width.toFloat() / bitmap.width,
                        height.toFloat() / bitmap.height
                    )
                    val dx = (width - bitmap.width * scale) / 2f
                    val dy = (height - bitmap.height * scale) / 2f
                    view.imageMatrix = Matrix().apply {
                        setScale(scale, scale)
                        postTranslate(dx, dy)
                    }
                    view.setImageBitmap(bitmap)
                }
                // The color is cleared right away, but the old image stays shown until the new
                // bitmap arrives.
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    fun setBorderSize(size: Float) {
        borderSize = size
        getCollageViews().forEach { it.borderSize = size }
    }

    fun setCallbacks(listener: CollageCallbacks?) {
        callbacks = listener
    }

    fun setCollageData(collageItems: List<CollageItem>) {
        // Compares by list equality, so a list with equal contents does not rebuild the views.
        if (collageItems == this.collageItems) return
        this.collageItems = collageItems
        // Child order sets drawing order: background first, then items, then the overlay last so
        // it draws above them. Each item gets the current border size and corner radius before its
        // data. Each is laid out at the current size, which is redone when onSizeChanged fires.
        removeAllViews()
        addView(backgroundView)
        for (child in collageItems) {
            val view = CollageItemView(context)
            view.borderSize = borderSize
            view.cornerRadius = cornerRadius
            view.data = child
            view.onClick = { callbacks?.onSelect(view.collageItemId) }
            view.onSwapListener = swapListener
            addView(view)
            view.layoutAt(width, height)
        }
        addView(selectionOverlay)
        clearSelection()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        getCollageViews().forEach { it.cornerRadius = radius }
    }

    /**
     * If no item has this id, all items stay untouchable and the method returns early. The overlay
     * binding and edgeSnapTargets then keep their old values.
     */
    fun setSelectedItem(id: String) {
        getCollageViews().forEach { it.touchable = false }
        val selected = getCollageViews().find { it.collageItemId == id } ?: return
        selected.touchable = true
        selectionOverlay.bindToCollageView(selected)
        val border = selectionOverlay
        val edges = border.adjustableEdges
        edgeSnapTargets.clear()
        // For each edge, collects the items that share that line, with the side each should move.
        // For TOP, items whose bottom is within 4 of the selected top are added as BOTTOM: a top
        // of 300 and a bottom of 302 differ by 2, which is less than 4. Items with an aligned top
        // are added as TOP. The selected item always matches its own edge, so it is in its own
        // set.
        for (edge in edges) {
            val targets = hashSetOf<AdjustableItem>()
            when (edge) {
                CollageEdge.TOP -> {
                    getCollageViews()
                        .filter { abs(it.rectF.bottom - selected.rectF.top) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.BOTTOM, it)) }
                    getCollageViews()
                        .filter { abs(it.rectF.top - selected.rectF.top) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.TOP, it)) }
                }
                CollageEdge.LEFT -> {
                    getCollageViews()
                        .filter { abs(it.rectF.right - selected.rectF.left) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.RIGHT, it)) }
                    getCollageViews()
                        .filter { abs(it.rectF.left - selected.rectF.left) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.LEFT, it)) }
                }
                CollageEdge.BOTTOM -> {
                    getCollageViews()
                        .filter { abs(it.rectF.bottom - selected.rectF.bottom) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.BOTTOM, it)) }
                    getCollageViews()
                        .filter { abs(it.rectF.top - selected.rectF.bottom) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.TOP, it)) }
                }
                CollageEdge.RIGHT -> {
                    getCollageViews()
                        .filter { abs(it.rectF.right - selected.rectF.right) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.RIGHT, it)) }
                    getCollageViews()
                        .filter { abs(it.rectF.left - selected.rectF.right) < 4 }
                        .forEach { targets.add(AdjustableItem(CollageEdge.LEFT, it)) }
                }
            }
            edgeSnapTargets[edge] = targets
        }
    }

    /**
     * Items with no matching transform get null, which clears any earlier transform.
     */
    fun setTransforms(transforms: List<CollageItemTransform>) {
        getCollageViews().forEach { view ->
            view.transform = transforms.find { it.collageItemId == view.collageItemId }
        }
    }

    /**
     * Scales the view to fit inside the ratio. A 1080x1350 view with a 2160x2160 ratio gives
     * scale=min(2, 1.6)=1.6, so the bitmap is 1728x2160. The local width and height below shadow
     * the view's size. NoBackground is drawn as white here, while the on-screen view uses
     * transparent.
     */
    suspend fun renderToBitmap(ratio: AspectRatio, background: CanvasBackground): Bitmap {
        val scale = minOf(
            ratio.width.toFloat() / width,
            ratio.height.toFloat() / height
        )
        val width = (width * scale).toInt()
        val height = (height * scale).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        when (background) {
            NoBackground -> {
                canvas.drawColor(Color.WHITE)
            }
            is ColorBackground -> {
                canvas.drawColor(Color.parseColor(background.color))
            }
            is ImageBackground -> {
                // The image is loaded at the output size. The scale inside this branch shadows the
                // outer one, and the item rendering at the end uses the outer scale.
                val image = loadBitmap(context, Uri.parse(background.image.getResizePath(width, height)))
                if (image != null) {
                    // Center-crop the background image onto the output canvas
                    val scale = max(
                        canvas.width.toFloat() / image.width,
                        canvas.height.toFloat() / image.height
                    )
                    val dx = (canvas.width - image.width * scale) / 2f
                    val dy = (canvas.height - image.height * scale) / 2f
                    canvas.drawBitmap(
                        image,
                        Matrix().apply {
                            setScale(scale, scale)
                            postTranslate(dx, dy)
                        },
                        null
                    )
                }
            }
        }
        // Items draw after the background in child order, each scaled by the fit scale.
        getCollageViews().forEach { it.renderTo(canvas, scale) }
        return bitmap
    }

    companion object {

        // Entry points for the listeners that drive this view from outside
        @JvmSynthetic
        fun MineBexCanvasView.listCollageViews(): List<CollageItemView> {
            return getCollageViews()
        }

        @JvmSynthetic
        fun MineBexCanvasView.layoutCollageViews(width: Int, height: Int) {
            getCollageViews().forEach { it.layoutAt(width, height) }
            clearSelection()
        }

        @JvmSynthetic
        fun MineBexCanvasView.moveDragView(x: Float, y: Float) {
            // A member function wins over an extension with the same signature, so this calls the
            // private moveDragView and does not recurse.
            return moveDragView(x, y)
        }
    }
}
