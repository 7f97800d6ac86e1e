package preview.touch

import android.view.View
import callback.ActionCallback
import kotlin.jvm.internal.Ref
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * Finishes a layer selection.
 * Shows the bounder and the object menu if requested,
 * then clears the selected object reference.
 */
class LayerSelectAction(
    val showSelected: Boolean,
    val preview: EditorPreviewView,
    val view: View,
    val showMenu: Boolean,
    val selectedObject: Ref.ObjectRef<LayerSelectAction?>,
) : ActionCallback {
    /**
     * The flags decide what is shown; the reference is cleared in every case.
     */
    override fun invoke() {
        // Show border if requested
        if (showSelected) {
            // The bounder is shown with transforming set to false.
            preview.showBounder(view, false)
        }
        // Show object menu if requested
        if (showMenu) {
            preview.showObjectMenu(view)
        }
        // Clear selected object reference
        selectedObject.element = null
    }
}
