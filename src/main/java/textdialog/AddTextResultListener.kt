package textdialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/**
 * Receives the text written in the add-text dialog (its "AddTextDialogFragment" result, the text
 * and style under "text_style"): with an [item] the text layer is updated, recorded in history,
 * otherwise the text becomes a new layer. [kind] is the R8 lambda index it was compiled from.
 */
class AddTextResultListener(
    val kind: Int,
    private val item: EditorMenuTextItem?,
    private val activity: LayerEditorActivity,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val textItem = result.getParcelable<TextItem>("text_style") ?: return
        if (item != null) {
            activity.commitLayerChange(item, item.copy(textItem = textItem), true, true)
        } else {
            activity.addLayer(
                EditorMenuTextItem(textItem = textItem, layerId = View.generateViewId())
            )
        }
    }
}
