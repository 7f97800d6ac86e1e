package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import menuheader.MenuHeaderBinding

/** View binding of the layer editor's transform sub-menu (three action buttons). */
class TransformMenuBinding(
    val root: ConstraintLayout,
    val scrollView: NestedScrollView,
    val firstActionItem: LayerActionItemView,
    val secondActionItem: LayerActionItemView,
    val thirdActionItem: LayerActionItemView,
    val header: MenuHeaderBinding,
) {
    /** The header row that holds the transform on/off switch. */
    val transformSwitchLayout: MenuHeaderBinding get() = header
}
