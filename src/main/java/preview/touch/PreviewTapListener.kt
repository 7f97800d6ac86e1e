package preview.touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import com.bumptech.glide.e_2
import extensions.orFalse
import imaging.recycleSafely
import layer.LayerSurface
import layer.LayerView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * Gesture detector for tap events on the layer container.
 * Handles single tap (selection) and double tap gestures.
 */
class PreviewTapListener(
    val preview: EditorPreviewView,
    val onViewSelected: () -> Any?,
) : GestureDetector.SimpleOnGestureListener() {
    // Track the currently pressed view for double tap
    var pressedView: View? = null

    /**
     * Double tap gestures - notify the double-tap listener if a view is pressed.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Double tap acts only on the view stored by the last single tap, and the stored view is
        // then cleared.
        val view = pressedView
        if (view == null) {
            pressedView = null
            return false
        }
        preview.onDoubleTapListener?.invoke(view)
        pressedView = null
        return true
    }

    /**
     * Single tap gestures - detect which view was tapped and trigger callbacks.
     * Uses pixel-level hit detection to find the actual tapped layer.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Find the layer that was tapped using pixel-level precision
        var foundView: View? = null
        val layerContainer = preview.layerContainerView
        // Tap coordinates are used directly as bitmap pixel positions, which assumes each layer's
        // bitmap matches the container's coordinates.
        val tapX = e.x.toInt()
        val tapY = e.y.toInt()

        // Visible layers in reverse order (topmost first)
        val children =
            layerContainer.children
                .toList()
                .reversed()
                .filter { it.visibility == View.VISIBLE }
                .filterIsInstance<LayerSurface>()
                .iterator()

        // Check each layer to find which one has a non-transparent pixel at tap point
        while (true) {
            if (!children.hasNext()) {
                break
            }
            val layer = children.next()
            // A fresh bitmap is rendered per layer and recycled once its pixel has been checked.
            val bitmap = layer.renderBitmap(false)
            if (bitmap != null &&
                tapX in 0..<bitmap.width &&
                tapY in 0..<bitmap.height
            ) {
                // Check if pixel is not transparent
                if (bitmap.getPixel(
                        tapX,
                        tapY,
                    ) != 0
                ) {
                    bitmap.recycleSafely()
                    foundView = layer as View
                    break
                }
                bitmap.recycleSafely()
            } else {
                bitmap?.recycleSafely()
            }
        }

        // Fall back to background view if no layer found
        if (foundView == null) {
            // When no opaque layer is hit, the tap selects the background view.
            foundView = layerContainer.backgroundView
        }

        // Finish the pending selection (bounder and menu) and update pressed view
        onViewSelected.invoke()
        pressedView = foundView

        // Check if tap is on edit button/icon
        var isEditTap: Boolean? = null
        val layerView = foundView as? LayerView
        if (layerView != null) {
            val btnEdit = layerView.binding.btnEdit
            var isInside = false
            if (btnEdit.visibility == View.VISIBLE) {
                val point = e_2.s(btnEdit)
                // The button bounds are centred on the point returned by e_2.s, using half its
                // width and height each way.
                val left = point.x - btnEdit.width / 2
                val right = point.x + btnEdit.width / 2
                val top = point.y - btnEdit.height / 2
                val bottom = point.y + btnEdit.height / 2
                isInside =
                    e.x in left..right && e.y in top..bottom
            }
            isEditTap = isInside
        }

        // Views that are not LayerView never count as edit taps.
        val isEdit = isEditTap.orFalse()
        preview.onSingTapListener?.invoke(foundView, isEdit)
        return true
    }
}
