package layereditor

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

/**
 * Click listeners of the layer editor's buttons, by kind: 0, 2, 5 and 6 are the Done buttons of
 * the layer list, background, image and text menus; 1 adds a layer; 3 opens the adjust menu of the
 * selected layer; 4 is the unlock (premium) button.
 */
class LayerEditorClickListener(private val activity: LayerEditorActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> activity.showInsertLayerSheet(InsertLayerTab.GALLERY)
            3 -> {
                // Without a selected layer there is nothing to adjust.
                val selected = activity.previewView.multiTouchListener.targetView ?: return
                val item = activity.findLayerById(selected.id) ?: return
                activity.showAdjustMenu(item)
            }
            4 -> activity.showPremiumDialog()
            else -> activity.onDoneClicked()
        }
    }
}
