package app.editor.bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

/**
 * View binding of the layer editor's main menu (EditorMenuMainView): done, replace background,
 * insert and settings buttons, the edit counter, and the background and layer option groups.
 */
class EditorMenuMainBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnDone: LayerActionItemView,
    @JvmField val btnReplaceBackground: LayerActionItemView,
    @JvmField val btnInsert: LayerActionItemView,
    @JvmField val btnSetting: LayerActionItemView,
    @JvmField val counter: TextView,
    @JvmField val backgroundOptionGroup: LinearLayout,
    @JvmField val layerOptionGroup: LinearLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
