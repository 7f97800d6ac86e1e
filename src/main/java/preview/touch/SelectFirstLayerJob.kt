package preview.touch

import androidx.core.view.children
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * Waits briefly, then shows the object menu and border
 * of the currently selected layer, if any.
 */
suspend fun EditorPreviewView.selectFirstLayer() {
    // Wait for layout to complete
    delay(10L)

    // Find the selected layer
    val firstLayerView =
        layerContainerView.children.find {
            // The first child that is already selected gets the menu and bounder.
            it.isSelected
        }
    // If nothing is selected, nothing is shown.
    firstLayerView?.let {
        showObjectMenu(it)
        showBounder(it, transforming)
    }
}
