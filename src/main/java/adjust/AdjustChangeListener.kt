package adjust

import android.view.View
import app.editor.listeners2.LayerMenuItem
import history.LayerAction
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustListener
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import layer.LayerView

/**
 * The layer editor's adjust sub-menu listener ([kind] 29): while a slider moves only the layer's
 * view shows the new values; a committed change is stored on the layer and recorded in history,
 * so undo returns to the values the layer had before the menu changed them.
 */
class AdjustChangeListener(
    private val activity: LayerEditorActivity,
    private val kind: Int,
) : AdjustListener {

    override fun onAdjustsChanged(item: LayerMenuItem, adjusts: List<LayerAdjust>) {
        val layerView = activity.previewView.layerContainerView.findViewById<View>(item.layerId) as? LayerView
        layerView?.setFilter(adjusts)
    }

    override fun onAdjustsCommitted(item: LayerMenuItem, adjusts: List<LayerAdjust>) {
        activity.updateLayerProperties(item.layerId, filters = adjusts, action = LayerAction.UPDATE)
    }
}
