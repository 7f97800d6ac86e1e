/*
 * Stacks three image views, with shadow, outline and main, and keeps the effect views lined up
 * with the main image. Every transform goes to mainView first. The outline and shadow transforms
 * are then rebuilt from mainView's transformInfo, scaled by the ratio of bitmap widths, and the
 * shadow is also offset. The outline and shadow bitmaps are built in coroutines: the outline comes
 * from the main bitmap and reuses cached masks, and the shadow comes from the outline bitmap when
 * there is one. reset cancels the builds, clears all three views and recycles the cached masks; it
 * runs when a new bitmap is set and on detach.
 */
package layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import bitmaputil.safeRecycle
import com.bumptech.glide.e_2
import databinding.LayerBinding
import effect.buildOutline
import effect.buildShadow
import preview.touch.GestureDelta
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView
import viewutil.findParent

abstract class LayerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), StartProcessingBlock {

    /**
     * Inflated with this view as parent, so the three image views and binding.layout are children
     * of this FrameLayout.
     */
    val binding = LayerBinding.inflate(LayoutInflater.from(context), this)

    var menuItem: LayerMenuItem? = null
    /**
     * Read only in setTransform: binding.layout is shown only when this is true and the view is
     * not selected.
     */
    var sample: Boolean = false

    /**
     * Each job is cancelled before its replacement is launched, so a superseded build is stopped
     * rather than left running alongside the new one.
     */
    private var outlineJob: Job? = null
    private var shadowJob: Job? = null
    /**
     * Filled only through onCacheOutlineMask, sorted largest first by setOutline, and recycled and
     * emptied by reset.
     */
    val masks = arrayListOf<OutlineMask>()

    /**
     * Both setters do nothing when given a value equal to the current one; reset puts both back to
     * None.
     */
    private var shadow: LayerShadow = LayerShadow.None

    private var outline: LayerOutline = LayerOutline.None

    /**
     * The shadow is built from outlineView's bitmap when one is shown, so it takes the outlined
     * shape; otherwise it uses the main bitmap. Its transform is set after the bitmap because the
     * width scale in updateShadowTransform reads the new shadow bitmap's width.
     */
    fun setShadow(shadow: LayerShadow) {
        if (this.shadow != shadow) {
            this.shadow = shadow
            shadowJob?.cancel()
            shadowJob = e_2.w(this).launch {
                shadowView.setImageBitmap(
                    buildShadow(this@LayerView.shadow, outlineView.bitmap ?: bitmap)
                )
                updateShadowTransform(transformInfo)
            }
        }
    }

    /**
     * After the outline bitmap is shown, the shadow is rebuilt, because its source is
     * outlineView.bitmap; that rebuild uses the current shadow field.
     */
    fun setOutline(outline: LayerOutline) {
        if (this.outline != outline) {
            this.outline = outline

            outlineJob?.cancel()
            outlineJob = e_2.w(this).launch {
                // These values are read when the coroutine runs, not when setOutline was called.
                val srcBitmap = bitmap
                val currentOutline = this@LayerView.outline
                val size = currentOutline.outlineSize
                // Sorting in descending order lets firstOrNull pick the biggest mask that is not
                // larger than size. For example, with sizes 12, 8 and 4, a size of 10 picks 8, and
                // a size of 3 picks none, so null is passed.
                if (masks.size > 1) {
                    masks.sortWith(compareByDescending<OutlineMask> { it.size })
                }
                // Reuse the largest cached mask that does not exceed the requested size
                val mask = masks.firstOrNull { it.size <= size }

                // onCacheOutlineMask is passed as the callback, so masks that buildOutline hands
                // back are appended for later calls.
                buildOutline(
                    currentOutline,
                    srcBitmap,
                    mask,
                    ::onCacheOutlineMask
                ).run {
                    outlineView.setImageBitmap(this)
                    updateOutlineTransform(transformInfo)
                }
                // Replacing shadowJob here also cancels a shadow build started by setShadow, so
                // the shadow is made from the new outline.
                shadowJob?.cancel()
                shadowJob = e_2.w(this@LayerView).launch {
                    shadowView.setImageBitmap(
                        buildShadow(shadow, outlineView.bitmap ?: bitmap)
                    )
                    updateShadowTransform(transformInfo)
                }
            }
        }
    }

    private fun onCacheOutlineMask(mask: OutlineMask) {
        masks.add(mask)
    }

    override val view: View
        get() = this
    override val parentView: View
        get() = findParent(this)

    open val mainView: LayerImageView
        get() = binding.main

    val outlineView: LayerImageView
        get() = binding.outline

    val shadowView: LayerImageView
        get() = binding.shadow

    /**
     * Delegates to mainView, so this is the source for both effect builds and the denominator of
     * their width ratios.
     */
    var bitmap: Bitmap?
        get() = mainView.bitmap
        set(value) = mainView.setImageBitmap(value)

    override val transformInfo: LayerTransformInfo
        get() = mainView.transformInfo

    /** The saved transform is the main image's; shadow and outline follow it. */
    override var initialInfo: LayerTransformInfo
        get() = mainView.initialInfo
        set(value) {
            mainView.initialInfo = value
        }

    final override suspend fun drawTo(canvas: Canvas) = drawAll(canvas)

    override fun captureBitmap(withFilter: Boolean) = mainView.capture(withFilter)

    /**
     * The shadow is drawn first and the main image last, so each later layer is painted over the
     * earlier ones.
     */
    suspend fun drawAll(canvas: Canvas) {
        shadowView.drawTo(canvas)
        outlineView.drawTo(canvas)
        mainView.drawTo(canvas)
    }

    abstract fun bindItem(data: LayerMenuItem)

    /**
     * Each apply* call changes only mainView and then rebuilds the shadow and outline transforms
     * from its resulting transformInfo and recentres binding.layout; the same three follow-up
     * calls appear in every apply* below.
     */
    final override fun applyScale(scale: Float) {
        mainView.applyScale(scale)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applySkewX(perspectiveX: Float) {
        mainView.applySkewX(perspectiveX)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applySkewY(perspectiveX: Float) {
        mainView.applySkewY(perspectiveX)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applyRotation(rotation: Float) {
        mainView.applyRotation(rotation)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applyX(value: Float) {
        mainView.applyX(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applyY(value: Float) {
        mainView.applyY(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applyScaleX(value: Float) {
        mainView.applyScaleX(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applyScaleY(value: Float) {
        mainView.applyScaleY(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    final override fun applyPerspective(perspective: Float) {
        mainView.applyPerspective(perspective)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    /**
     * The jobs are cancelled before the views are cleared. Putting both effects back to None means
     * any later non-None setShadow or setOutline passes the equality check and rebuilds.
     */
    fun reset() {
        outlineJob?.cancel()
        shadowJob?.cancel()
        shadow = LayerShadow.None
        outline = LayerOutline.None
        shadowView.setImageBitmap(null)
        outlineView.setImageBitmap(null)
        mainView.setImageBitmap(null)
        masks.forEach { safeRecycle(it.bitmap) }
        masks.clear()
    }

    /**
     * The same filter list is given to all three views so the effects match the filtered main
     * image.
     */
    fun setFilter(filters: List<LayerAdjust>) {
        binding.main.setFilter(filters)
        binding.shadow.setFilter(filters)
        binding.outline.setFilter(filters)
    }

    /**
     * Maps the normalized centre to a pixel offset from the middle. For example, centerX 0.75 in a
     * view 400 px wide gives (0.75 - 0.5) * 400 = 100. Before layout, width and height are 0, so
     * the offset is 0.
     */
    protected fun updateCenter(transform: LayerTransformInfo) {
        binding.layout.translationX = (transform.centerX - 0.5f) * width
        binding.layout.translationY = (transform.centerY - 0.5f) * height
    }

    /**
     * The delta goes straight to all three views, so the shadow offset and the width scaling are
     * not rebuilt here.
     */
    override fun setGestureTransform(transform: GestureDelta) {
        mainView.setGestureTransform(transform)
        shadowView.setGestureTransform(transform)
        outlineView.setGestureTransform(transform)
    }

    /**
     * Scales imageWidth by the ratio of the outline bitmap's width to the source bitmap's width.
     * For example, an imageWidth of 300 with a 120 px outline and a 100 px source gives 360. If
     * either bitmap is missing, mainView's width is kept.
     */
    private fun updateOutlineTransform(transform: LayerTransformInfo) {
        val scaleSize = if (bitmap == null || outlineView.bitmap == null) {
            transform.imageWidth
        } else {
            transform.imageWidth * outlineView.bitmap?.width!! / bitmap!!.width
        }
        val outlineTransform = transform.copy(
            imageWidth = scaleSize
        )
        outlineView.setTransform(outlineTransform)
    }

    /**
     * Uses the same width scaling as the outline, then adds the shadow's distance divided by
     * aspectWidth to each centre coordinate.
     */
    private fun updateShadowTransform(transform: LayerTransformInfo) {
        val scaleSize = if (bitmap == null || shadowView.bitmap == null) {
            transform.imageWidth
        } else {
            transform.imageWidth * shadowView.bitmap?.width!! / bitmap!!.width
        }
        val shadowTransform = transform.copy(
            imageWidth = scaleSize,
            centerX = transform.centerX + (shadow.getDistanceX() / transform.aspectWidth),
            centerY = transform.centerY + (shadow.getDistanceY() / transform.aspectWidth)
        )
        shadowView.setTransform(shadowTransform)
    }


    /**
     * reset comes first so the outline and shadow are None. Re-applying menuItem's outline and
     * shadow then passes the inequality checks and rebuilds them from the new bitmap, which is set
     * before the builds launch. With a null menuItem, only the bitmap is set.
     */
    fun setWrapperBitmap(bitmap: Bitmap) {
        reset()
        this@LayerView.bitmap = bitmap
        menuItem?.run {
            setOutline(this.outline)
            setShadow(this.shadow)
            setFilter(this.adjusts)
        }
    }

    /**
     * The shadow and outline get transforms from the argument straight away. The recentring waits
     * 100 ms and then reads mainView's transformInfo rather than the argument.
     */
    override fun setTransform(transform: LayerTransformInfo) {
        mainView.setTransform(transform)
        updateShadowTransform(transform)
        updateOutlineTransform(transform)
        e_2.w(this).launch {
            delay(100)
            updateCenter(transformInfo)
            binding.layout.visibility = if (sample && !isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * bindItem runs before setTransform, so the subclass binds its content before the item's
     * transform is applied.
     */
    fun setData(data: LayerMenuItem) {
        menuItem = data
        sample = data.isSample
        bindItem(data)
        setTransform(data.transformInfo)
        this.isEnabled = !data.isLocked
        this.visibility = if (data.isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    /**
     * Skipped on the first size, where oldw is 0. On a resize, updateCenter runs again because its
     * offsets scale with width and height.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldw != 0) {
            updateCenter(transformInfo)
        }
    }

    companion object {
        private const val NO_INDEX = 0
    }
}
