/*
 * Routes GestureDetector callbacks for four kinds of view, chosen by type. Type 0 is a
 * SnapLayerImageView, 1 a layer in the main editor, 2 a collage cell, and any other value a
 * mask-point board inside a ZoomLayout. Each branch casts target to its class unchecked, so a type
 * that does not match the view throws ClassCastException. Layer taps select the layer, show its
 * boundary and switch the editor tab. Collage long presses start a drag copy for swapping. Board
 * taps add, select or open a menu for a mask point, writing through the selective editor's view
 * model.
 */
package app.gesture3

import android.app.Activity
import android.graphics.RectF
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.editor.EditorTab
import app.editor.MainEditorGraphicListener
import app.layer.BaseLayerView
import app.layer.ImageLayerView
import app.layer.TextLayerView
import app.selective.PointLimitReached
import com.otaliastudios.zoom.ZoomLayout
import kotlinx.coroutines.flow.update
import minebex.border.CollageItemView
import minebex.border.CollageSwapListener
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.selective.AdjustmentType
import ixvelio.app.remove.screen.selective.ManualSelection
import ixvelio.app.remove.screen.selective.MaskPointBoardView
import ixvelio.app.remove.screen.selective.MaskPointClickAction
import ixvelio.app.remove.screen.selective.MaskPointView
import ixvelio.app.remove.screen.selective.SelectiveEditorCallbackImpl
import java.util.UUID

class ViewGestureListener(
    val target: ViewGroup,
    val type: Int
) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        when (type) {
            0 -> {
                val snapLayerImageView = target as SnapLayerImageView
                snapLayerImageView.listener
                super.onLongPress(e)
            }

            1 -> {
                val baseLayerView = target as BaseLayerView
                baseLayerView.listener?.onLayerLongPressed(baseLayerView)
                super.onLongPress(e)
            }

            2 -> {
                val collageItemView = target as CollageItemView
                // Without a swap listener the long press does nothing, not even the base call.
                val onSwapListener = collageItemView.onSwapListener ?: return
                (onSwapListener as CollageSwapListener).canvas.apply {
                    // Semi-transparent copy of the item that follows the finger while swapping
                    val dragImage = ImageView(context).also {
                        it.setImageBitmap(collageItemView.displayBitmap)
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                        // The copy has the cell's size and position and is 70% opaque. It is
                        // scaled up to 1.1 once added.
                        it.layoutParams = FrameLayout.LayoutParams(collageItemView.getWidth(), collageItemView.getHeight())
                        it.setX(collageItemView.getX())
                        it.setY(collageItemView.getY())
                        it.setAlpha(0.7f)
                    }
                    dragView = dragImage
                    addView(dragImage)
                    // FLAG_IGNORE_VIEW_SETTING makes the vibration play even when the view has
                    // haptic feedback turned off.
                    dragView?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
                    dragView?.animate()?.scaleX(1.1f)?.scaleY(1.1f)?.start()
                    clearSelection()
                    selectedView = collageItemView
                }
            }

            else -> return super.onLongPress(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (type) {
            // Collage cells report double taps as unhandled.
            2 -> return false

            else -> return super.onDoubleTap(e)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val snapLayerImageView2 = target as SnapLayerImageView
                snapLayerImageView2.listener
                // Tapping a snap layer shows its touchLayer.
                snapLayerImageView2.touchLayer.setVisibility(View.VISIBLE)
                return super.onSingleTapUp(e)
            }

            1 -> {
                val baseLayerView = target as BaseLayerView
                val touchListener = baseLayerView.listener

                if (touchListener != null) {
                    baseLayerView.boundaryContainer.visibility
                    (touchListener as EditorGraphicView).hideBoundaries()
                    baseLayerView.boundaryContainer.visibility = View.VISIBLE
                    // A text layer enables the five text menu options and selects the TEXT tab.
                    // The tab index is EditorTab.TEXT's position in EditorTab.entries, so the tab
                    // order must match the enum order.
                    if (baseLayerView is TextLayerView) {
                        val listener = touchListener.listener
                        if (listener != null) {
                            val activity = (listener as MainEditorGraphicListener).activity
                            val menuBinding = activity.binding.editorMenu.menuText.binding
                            menuBinding.optionFont.isEnabled = true
                            menuBinding.optionAlign.isEnabled = true
                            menuBinding.optionStyle.isEnabled = true
                            menuBinding.optionColor.isEnabled = true
                            menuBinding.optionEdit.isEnabled = true
                            val tab = activity.binding.tabLayout.getTabAt(EditorTab.entries.indexOf(EditorTab.TEXT))
                            activity.binding.tabLayout.selectTab(tab, true)
                        }
                    }
                    // An image layer selects the STICKERS tab and resets the text menu.
                    if (baseLayerView is ImageLayerView) {
                        val listener2 = touchListener.listener
                        if (listener2 != null) {
                            val activity = (listener2 as MainEditorGraphicListener).activity
                            val tab = activity.binding.tabLayout.getTabAt(EditorTab.entries.indexOf(EditorTab.STICKERS))
                            activity.binding.tabLayout.selectTab(tab, true)
                        }
                        val listener3 = touchListener.listener
                        if (listener3 != null) {
                            (listener3 as MainEditorGraphicListener).activity.binding.editorMenu.menuText.reset()
                        }
                    }
                }
                // Runs even without a listener, so the tapped layer always ends with its boundary
                // shown.
                baseLayerView.boundaryContainer.visibility = View.VISIBLE
                return super.onSingleTapUp(e)
            }

            2 -> {
                val collageItemView2 = target as CollageItemView
                val onClick = collageItemView2.onClick
                // Collage taps invoke onClick if it is set, and the method then returns true.
                onClick?.invoke()
            }

            else -> {
                val boardView = target as MaskPointBoardView
                // The board must sit two levels inside a ZoomLayout, or this cast throws.
                val pinchZoomAndPan = boardView.parent.parent as ZoomLayout
                val savedCoordinates = IntArray(2)
                pinchZoomAndPan.getLocationOnScreen(savedCoordinates)
                // Example: layout at screen (0, 100), tap at raw (300, 500), zoom 2, pan (-50,
                // -20). The relative point is (300, 400), and the content point is (50 + 150, 20 +
                // 200) = (200, 220).
                val rawX: Float = e.rawX - savedCoordinates[0]
                val rawY: Float = e.rawY - savedCoordinates[1]
                // Screen position converted into the zoomed content's coordinates
                val x: Float = (-pinchZoomAndPan.panX) + (rawX / pinchZoomAndPan.realZoom)
                val y: Float = (-pinchZoomAndPan.panY) + (rawY / pinchZoomAndPan.realZoom)
                @Suppress("UNCHECKED_CAST")
                val result = (Rb.n_2.B0(boardView.points) as Iterable<MaskPointView>).firstOrNull {
                    RectF(it.x, it.y, it.x + it.width, it.y + it.height).contains(x, y)
                }

                if (result == null) {
                    // On an empty spot a new point is added only if the board has a callback and
                    // the mask view returns a value at (x, y).
                    val callbacks = boardView.callback
                    if (callbacks != null) {
                        val activity = (callbacks as SelectiveEditorCallbackImpl).activity
                        val pointValue = activity.binding.maskView.valueAt(x, y)
                        if (pointValue != null) {
                            val viewModel = activity.viewModel
                            val uiState = viewModel.uiState
                            // At most 8 points are kept. A further tap reports the point limit
                            // instead of adding one.
                            if (uiState.value.points.size >= 8) {
                                viewModel.maxPointsEvent.tryEmit(Unit)
                            } else {
                                val uuid = UUID.randomUUID()
                                val adjustments = viewModel.adjustments.value.associateBy({ it.type }, { it.value })
                                // The new manual point gets a fresh UUID, the current adjustment
                                // values keyed by type, Brightness as its active adjustment, the
                                // mask value as an Int, and 0.5.
                                val selection = ManualSelection(
                                    uuid, x, y, adjustments, AdjustmentType.Brightness, pointValue.toInt(), 0.5f
                                )
                                val points = uiState.value.points + selection
                                // The point is appended and selected in one state update, before
                                // overlays and preview are redrawn from that state.
                                viewModel.mutableUiState.update { it.copy(points = points, selectedPoint = selection) }
                                viewModel.updateOverlays()
                                viewModel.updatePreview()
                            }
                        }
                    }
                } else if (result.highlighted) {
                    // A highlighted point opens a popup menu. If the board's context is not an
                    // Activity, nothing happens and the tap still counts as handled.
                    val activity = boardView.context as? Activity
                    if (activity != null) {
                        val menuView = activity.layoutInflater.inflate(R.layout.layout_mask_point_menu, null, false)
                        // missingId holds the ID of the lookup in progress, so a failed lookup
                        // names that view in the NullPointerException below.
                        var missingId = 2131362141
                        val divider = com.facebook.appevents.o_2.y<View>(2131362141, menuView)
                        if (divider != null) {
                            missingId = 2131363360
                            val editButton = com.facebook.appevents.o_2.y(2131363360, menuView) as TextView?
                            if (editButton != null) {
                                missingId = 2131363362
                                val deleteButton = com.facebook.appevents.o_2.y(2131363362, menuView) as TextView?
                                if (deleteButton != null) {
                                    val layout = menuView as LinearLayout
                                    // -2 is WRAP_CONTENT for both width and height.
                                    val popupWindow = PopupWindow(layout, -2, -2)
                                    popupWindow.setOutsideTouchable(true)
                                    popupWindow.isTouchable = true
                                    val isManual = result.maskPoint is ManualSelection
                                    // Edit and its divider show only for manual selections. Delete
                                    // is always shown.
                                    editButton.visibility = if (isManual) View.VISIBLE else View.GONE
                                    divider.visibility = if (isManual) View.VISIBLE else View.GONE
                                    com.bumptech.glide.c_2.M(editButton, MaskPointClickAction(boardView, result, popupWindow))
                                    com.bumptech.glide.c_2.M(deleteButton, MaskPointClickAction(result, popupWindow, boardView))
                                    // The menu appears below the point, offset 20 pixels right and
                                    // down, and the tap is reported as handled here.
                                    popupWindow.showAsDropDown(result, 20, 20)
                                    return true
                                }
                            }
                        }
                        // Reached only when one of the three menu views is missing from the
                        // inflated layout.
                        throw NullPointerException(
                            "Missing required view with ID: " + menuView.resources.getResourceName(missingId)
                        )
                    }
                } else {
                    // Tapping a point that is not highlighted only makes it the selected point in
                    // the UI state.
                    val callbacks = boardView.callback
                    if (callbacks != null) {
                        val maskPoint = result.maskPoint
                        (callbacks as SelectiveEditorCallbackImpl).activity.viewModel.mutableUiState.update {
                            it.copy(selectedPoint = maskPoint)
                        }
                    }
                }
            }
        }
        // Collage taps and board taps end here and are reported as handled. Snap and layer taps
        // return the base class result instead.
        return true
    }
}
