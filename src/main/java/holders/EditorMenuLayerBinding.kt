package holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the layer editor's layer list menu (EditorMenuLayerView): its done button and
 * the layer list. [kind] is the index the shrinker gave this binding among the menus' holders.
 */
class EditorMenuLayerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val done: View,
    @JvmField val layerList: View,
    @JvmField val kind: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
