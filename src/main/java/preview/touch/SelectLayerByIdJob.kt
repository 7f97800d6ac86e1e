package preview.touch

import android.view.View
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * Selects a specific layer by its view ID.
 * Finds the view with the given ID, marks it as selected,
 * makes it the multi-touch target and shows its menu and border.
 */
suspend fun EditorPreviewView.selectLayerById(viewIdLayerId: Int) {
    // Wait for layout to complete
    delay(20L)

    // Find the target view by ID
    val targetView = layerContainerView.findViewById<View>(viewIdLayerId)
    // An unknown id does nothing.
    targetView?.let {
        // Mark as selected
        it.isSelected = true
        // Making it the target routes later drag, pinch and rotate gestures to this view.
        multiTouchListener.targetView = it

        // Show menu and border
        showObjectMenu(it)
        showBounder(it, transforming)
    }
}
