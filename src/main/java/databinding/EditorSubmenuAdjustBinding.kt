package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import headerbinding.SubmenuHeaderBinding
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider

/** View binding of the layer editor's adjust sub-menu (layout editor_submenu_adjust). */
class EditorSubmenuAdjustBinding(
    val root: ConstraintLayout,
    val adjustList: EpoxyRecyclerView,
    val slider: SnapSlider,
    val header: SubmenuHeaderBinding,
)
