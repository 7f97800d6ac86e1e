/*
 * Hosts the editor's layer stack and draws selection controls over it: a bounder frame, snap
 * guides and an object menu with edit, more and delete buttons. Touches on the template view go to
 * one TouchDragListener, whose select, transform and end callbacks share state through Ref holders
 * built in init. A gesture records the touched layer, reports changed transforms to
 * onTransformListener and, once movement ends, redraws the bounder and menu. showBounder and
 * hideObjectMenu set and clear the transforming flag that updateBorderColor and updateControls
 * read. Layers are looked up by id inside layerContainerView, and reselection after a resize or an
 * external transform runs as CoroutineLauncher jobs.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import callbacks.BrushSizeCallback
import callbacks.ItemRenderer
import callbacks.ValueCallback2
import app.common.ViewUtils
import coroutines.CoroutineLauncher
import app.editor.bindings.PreviewBinding
import app.editor.listeners2.LayerMenuItem
import layer.LayerSurface
import layer.LayerView
import layers.LayerImageView
import layers.LayerTextView
import preview.touch.LayerSelectAction
import preview.touch.PreviewClickHandler
import preview.touch.PreviewTapListener
import preview.touch.GestureDelta
import preview.touch.SelectFirstLayerJob
import preview.touch.SelectLayerByIdJob
import preview.touch.TouchDragListener
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class EditorPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * Assigned in init only after the layout is inflated into this view, so the binding can find
     * its children.
     */
    internal val binding: PreviewBinding
    private val bounderView get() = binding.viewBounder
    private val objectMenuView get() = binding.menuContainer

    /**
     * The last view given to showBounder; onLayersChanged checks it to notice that the view was
     * removed.
     */
    private var touchedView: View? = null
    /**
     * Set by showBounder and cleared by hideObjectMenu; it picks the border colour and whether the
     * object menu may show.
     */
    internal var transforming = false
    var onTransformListener: ItemRenderer? = null
    var onSingTapListener: BrushSizeCallback? = null
    var onDoubleTapListener: ValueCallback2? = null

    var editCallback: ValueCallback2? = null
    var moreCallback: BrushSizeCallback? = null
    var deleteCallback: ValueCallback2? = null

    val layerContainerView get() = binding.layerContainer
    val backgroundId get() = layerContainerView.backgroundView.id
    /**
     * Throws if the background view is not a LayerSurface, because getLayerTransformInfo returns
     * null for any other view.
     */
    val backgroundTransformInfo: LayerTransformInfo
        get() = getLayerTransformInfo(layerContainerView.backgroundView.id)!!

    /**
     * Assigned in init; reading it before then throws.
     */
    internal lateinit var multiTouchListener: TouchDragListener

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.screen_editor_preview, this)
        binding = PreviewBinding.bind(this)

        // State shared between the touch callbacks below
        val targetInfo: Ref.ObjectRef<LayerTransformInfo?> = Ref.ObjectRef()
        // targetView is the view from the latest selection, targetInfo its transform at that
        // moment (the "before" value), lastInfo the last transform reported, and moved records
        // whether any transform happened since the last end.
        val targetView: Ref.ObjectRef<View?> = Ref.ObjectRef()
        val action: Ref.ObjectRef<LayerSelectAction?> = Ref.ObjectRef()
        val lastInfo: Ref.ObjectRef<LayerTransformInfo?> = Ref.ObjectRef()
        val moved = Ref.BooleanRef()

        // Remembers the touched layer and how to restore the bounder and menu afterwards
        val onSelect = { view: View ->
            if (!transforming) {
                // Selection is skipped in transform mode, so a touch during a transform keeps the
                // earlier target and starting info.
                targetView.element = view
                targetInfo.element = getLayerTransformInfo(view.id)
                // Read before hideObjectMenu hides both views, so LayerSelectAction gets their
                // states from before the touch.
                val boundVisible = bounderView.visibility == View.VISIBLE
                val menuVisible = objectMenuView.visibility == View.VISIBLE
                hideObjectMenu()
                // The pending action also receives its own holder.
                action.element = LayerSelectAction(
                    boundVisible,
                    this@EditorPreviewView,
                    view,
                    menuVisible,
                    action
                )
            }
        }

        // Called by PreviewTapListener on a tap; does nothing once a transform has set the action
        // to null.
        val runPendingAction = { action.element?.invoke() }

        val onTransformEnd = { view: View ->
            if (moved.element) {
                moved.element = false
                showBounder(view, false)
                showObjectMenu(view)
            }
        }

        // Dropping the action stops a drag from also firing the tap action. A change is reported
        // only for the selected view, and only when its info differs from the last report, passing
        // the start info and the current one.
        val onTransform = { view: View ->
            moved.element = true
            action.element = null
            showBounder(view, true)
            val info = getLayerTransformInfo(view.id)
            if (view == targetView.element && info != lastInfo.element) {
                lastInfo.element = info
                onTransformListener?.invoke(view.id, targetInfo.element, info)
            }
        }

        // The transform callback applies the GestureDelta only to LayerSurface views, but runs
        // onTransform for any view; the other callbacks cast their argument straight to View.
        multiTouchListener = TouchDragListener(
            getContext(),
            null,
            PreviewTapListener(this, runPendingAction),
            { view: Any -> onSelect(view as View) },
            { view: Any?, delta: Any? -> (view as? LayerSurface)?.setGestureTransform(delta as GestureDelta); onTransform(view as View) },
            { view: Any -> onTransformEnd(view as View) }
        )

        binding.templateView.setOnTouchListener(multiTouchListener)
        // Must run after multiTouchListener is assigned, because clearSelection writes to its
        // targetView and the lateinit field would otherwise throw.
        clearSelection()
    }

    fun addLayer(layerItem: LayerMenuItem) {
        when (layerItem) {
            is EditorMenuBackgroundItem -> {
                layerContainerView.backgroundView.setData(layerItem)
            }
            is EditorMenuImageItem -> {
                LayerImageView(layerContainerView.context, null, 0).let { view ->
                    layerContainerView.addView(view)
                    // -1 is MATCH_PARENT for both width and height, so every layer view fills the
                    // container.
                    view.layoutParams = LayoutParams(-1, -1)
                    // Every later lookup, such as updateLayer, getLayerTransformInfo and
                    // bringLayersToFront, finds the view through this id.
                    view.id = layerItem.layerId
                    view.setData(layerItem)
                }
            }

            is EditorMenuTextItem -> {
                LayerTextView(layerContainerView.context, null, 0).let { view ->
                    view.textItem = (view.menuItem as EditorMenuTextItem?)?.textItem
                    layerContainerView.addView(view)
                    view.layoutParams = LayoutParams(-1, -1)
                    view.id = layerItem.layerId
                    view.setData(layerItem)
                }
            }
        }
    }

    fun clearSelection() {
        // Deselects every child, drops the gesture target and hides the menu, bounder and guides;
        // touchedView is left as it was.
        layerContainerView.children.forEach {
            it.isSelected = false
        }
        multiTouchListener.targetView = null
        hideObjectMenu()
        hideGuides()
    }

    /** The layer view the touch gestures act on (the selected one), if any. */
    val currentView: View?
        get() = multiTouchListener.targetView

    /** Whether the selected layer is being transformed: its bounder shows the transform colour and no object menu. */
    val transformMode: Boolean
        get() = transforming

    /** In transform mode the preview hands its gestures on to the selected layer ([gestureTarget]) instead of moving it. */
    val forwardGestures: Boolean
        get() = transformMode

    /** The layer that forwarded gestures go to: the selected one. */
    val gestureTarget: View?
        get() = currentView

    /** Turns transform mode on or off for [view]; off brings its object menu back. */
    fun setTransformMode(view: View, enabled: Boolean) {
        showBounder(view, enabled)
        if (!enabled) showObjectMenu(view)
    }

    /** Redraws the bounder and object menu around [view] in the current mode. */
    fun updateControls(view: View) {
        showBounder(view, transforming)
        if (!transforming) showObjectMenu(view)
    }

    /** A locked layer's bounder gets the locked colour. */
    fun updateLockState(isLocked: Boolean) = updateBorderColor(isLocked)

    /** Applies [info] to the layer [layerId]; a selected layer gets its controls redrawn. */
    fun updateTransform(layerId: Int, info: LayerTransformInfo) {
        // An id with no view in the container makes this a no-op.
        val view = layerContainerView.findViewById<View>(layerId) ?: return
        (view as? LayerSurface)?.setTransform(info)
        if (view.isSelected) updateControls(view)
    }

    /** The live transform of the layer [layerId], or null when it is not a layer view. */
    fun getTransformInfo(layerId: Int): LayerTransformInfo? = getLayerTransformInfo(layerId)

    /** Stacks the layer views in the order of [layerIds], the last one on top. */
    fun reorderLayers(layerIds: List<Int>) = bringLayersToFront(layerIds)

    /** After layer views were removed: controls left on a removed view are cleared. */
    fun onLayersChanged() {
        val touched = touchedView ?: return
        // A null parent means the touched view was detached from the container; a view that is
        // still attached keeps its controls.
        if (touched.parent == null) {
            touchedView = null
            multiTouchListener.targetView = null
            hideObjectMenu()
        }
    }

    fun getLayerTransformInfo(viewId: Int): LayerTransformInfo? {
        // Returns null both for an unknown id and for a view that is not a LayerSurface.
        val view = layerContainerView.findViewById<View>(viewId)
        if (view is LayerSurface)
            return view.transformInfo
        return null
    }

    fun hideGuides() {
        binding.horizontalStartGuide.visibility = View.INVISIBLE
        binding.horizontalGuide.visibility = View.INVISIBLE
        binding.horizontalEndGuide.visibility = View.INVISIBLE
        binding.verticalTopGuide.visibility = View.INVISIBLE
        binding.verticalGuide.visibility = View.INVISIBLE
        binding.verticalBottomGuide.visibility = View.INVISIBLE
        binding.rotationGuide.visibility = View.INVISIBLE
    }

    /** Hides every snap guide before the guides are worked out again for a moved layer. */
    fun resetGuides() = hideGuides()

    /** Puts the selection frame around [view] again after its size changed; [transforming] as in [showBounder]. */
    fun updateSelection(view: View, transforming: Boolean) = showBounder(view, transforming)

    fun hideObjectMenu() {
        // INVISIBLE keeps the menu measured, so showObjectMenu can still read its width and
        // height; the bounder is GONE instead. Clearing transforming here ends transform mode.
        objectMenuView.visibility = View.INVISIBLE
        bounderView.visibility = View.GONE
        transforming = false
    }

    fun bringLayersToFront(layers: List<Number>) {
        // Each bringToFront lifts that view above all its siblings, so the last id ends on top.
        // For [3, 1, 2], view 2 is topmost, then 1, then 3, all above unlisted views. Ids that are
        // not found are skipped.
        layers.forEach {
            layerContainerView.findViewById<View>(it.toInt())?.bringToFront()
        }
    }

    fun showBounder(view: View, transforming: Boolean) {
        this.touchedView = view
        this.transforming = transforming
        // For a LayerView the frame is sized and placed around its mainView, not around the
        // wrapper.
        val targetView = view.let { if (it is LayerView) it.mainView else it }
        val paddingSize = ViewUtils.dpToPx(8f).toFloat()
        // The absolute scale keeps the size positive for flipped layers. At density 3 the padding
        // is 24 px, so a 200 px wide view at scaleX -1.5 gets 24 + 300 = 324 px.
        val boundWidth = paddingSize + targetView.width * targetView.scaleX.absoluteValue
        val boundHeight = paddingSize + targetView.height * targetView.scaleY.absoluteValue
        bounderView.let { bounder ->
            bounder.layoutParams = bounder.layoutParams.also {
                it.width = (boundWidth).toInt()
                it.height = (boundHeight).toInt()
            }
            com.bumptech.glide.e_2.s(targetView).let {
                bounder.rotation = targetView.rotation
                // Offsetting by half the bounder's size makes the returned point its centre.
                bounder.x = it.x - (boundWidth) / 2f
                bounder.y = it.y - (boundHeight) / 2f
                bounder.visibility = View.VISIBLE
            }
        }

        // Only text layers get resize handles on the boundary.
        binding.layerBoundary.resizeEnabled = view is LayerTextView
        // Relies on transforming already being set above, because updateBorderColor reads it.
        updateBorderColor(!view.isEnabled)
        if (transforming) {
            objectMenuView.visibility = View.INVISIBLE
        }
    }

    fun showObjectMenu(view: View) {
        val isBackground = view == layerContainerView.backgroundView
        // Neither the background nor a disabled layer gets a menu.
        if (isBackground || !view.isEnabled) {
            objectMenuView.visibility = GONE
            return
        }

        val targetView = view.let { if (it is LayerView) it.mainView else it }

        // Places the menu above the rotated layer's topmost corner, kept inside this view
        objectMenuView.let { objectMenu ->
            val paddingSize = 12f
            val matrix = Matrix()
            val gridViewCenter = com.bumptech.glide.e_2.s(targetView)
            val vW = gridViewCenter.x
            val vH = gridViewCenter.y
            val pW = targetView.width * targetView.scaleX.absoluteValue
            val pH = targetView.height * targetView.scaleY.absoluteValue
            val arrayPoints = FloatArray(4 * 2)
            // The four corners of the scaled, unrotated rectangle around the layer centre, stored
            // as x, y pairs.
            arrayPoints[0] = vW - pW / 2
            arrayPoints[1] = vH - pH / 2
            arrayPoints[2] = vW + pW / 2
            arrayPoints[3] = vH - pH / 2
            arrayPoints[4] = vW + pW / 2
            arrayPoints[5] = vH + pH / 2
            arrayPoints[6] = vW - pW / 2
            arrayPoints[7] = vH + pH / 2
            // Rotating about the centre gives the real corners. Odd indices hold y values, and the
            // smallest is the topmost corner. A 100 × 100 layer centred at (200, 300) and rotated
            // 45° has corners from y 229.3 to 370.7.
            matrix.postRotate(targetView.rotation, vW, vH)
            matrix.mapPoints(arrayPoints)
            val cornerPoints = arrayPoints.filterIndexed { index, _ -> index % 2 != 0 }
            val maxY = cornerPoints.min()
            // Centred on the layer, then clamped to [12, width − menu width − 12]. With width
            // 1080, a 300 px menu and centre x 1000, x is 850, which is clamped to 768.
            var x = vW - objectMenu.width / 2f
            val lTy =
                (width - (objectMenu.width) - (paddingSize)).toFloat()
            x = min(lTy, x)
            x = max(paddingSize, x)
            // The menu sits 30 px above the topmost corner and is clamped only at the top. With
            // the corner at 229.3 and a 40 px menu, y is 159.3.
            var y = maxY - objectMenu.height - 30f
            y = max(paddingSize, y)
            val p = PointF(x, y)
            objectMenuView.x = p.x
            objectMenuView.y = p.y
            objectMenuView.visibility = View.VISIBLE

            binding.editButton.visibility =
                if (view is LayerTextView) View.VISIBLE else View.GONE

            // Each lambda captures the view from this call and passes on its id, or the view
            // itself.
            com.bumptech.glide.c_2.M(binding.deleteButton) {
                deleteCallback?.invoke(view.id)
            }
            com.bumptech.glide.c_2.M(binding.moreButton) {
                PreviewClickHandler(this@EditorPreviewView, view, 1).invoke(it)
            }
            com.bumptech.glide.c_2.M(binding.editButton) {
                editCallback?.invoke(view.id)
            }
        }
    }

    fun updateBorderColor(disable: Boolean) {
        // Locked takes priority over transform mode, which takes priority over the default colour.
        binding.layerBoundary.borderColor = if (disable) {
            ContextCompat.getColor(context, R.color.green_ff56D089)
        } else if (transforming) {
            ContextCompat.getColor(context, R.color.ff38DCFF)
        } else {
            ContextCompat.getColor(context, R.color.green_ff11FF00)
        }
    }

    fun updateLayer(newItem: LayerMenuItem) {
        when (newItem) {
            is EditorMenuBackgroundItem -> {
                layerContainerView.backgroundView.setData(newItem)
            }

            is EditorMenuImageItem -> {
                (layerContainerView.findViewById<View>(newItem.layerId) as? LayerImageView)?.setData(
                    newItem
                )
            }

            is EditorMenuTextItem -> {
                (layerContainerView.findViewById<View>(newItem.layerId) as LayerTextView).setData(
                    newItem
                )
            }
        }
    }

    fun setLayerTransform(
        viewId: Int,
        layerTransformInfo: LayerTransformInfo
    ) {
        val view = layerContainerView.findViewById<View>(viewId)
        // Unlike updateTransform, this always schedules SelectLayerByIdJob for viewId, even when
        // no LayerSurface took the transform.
        if (view is LayerSurface) {
            view.setTransform(layerTransformInfo)
        }
        val cl = this
        CoroutineLauncher.launch(
            com.bumptech.glide.e_2.w(cl),
            null,
            null,
            SelectLayerByIdJob(this, viewId, null),
            3
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Each size change schedules SelectFirstLayerJob, because the bounder and menu positions
        // come from the measured view sizes.
        super.onSizeChanged(w, h, oldw, oldh)
        val function2 =
            SelectFirstLayerJob(this, null)
        val cl = this
        CoroutineLauncher.launch(com.bumptech.glide.e_2.w(cl), null, null, function2, 3)
    }

    fun setTemplateClickable(b: Boolean) {
        // false detaches the listener so the template ignores touches; true reattaches the same
        // listener, keeping its state, such as targetView.
        if (b) {
            binding.templateView.setOnTouchListener(multiTouchListener)
        } else {
            binding.templateView.setOnTouchListener(null)
        }
    }
}
