package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import menuheader.MenuHeaderBinding

/** View binding of the layer editor's outline sub-menu. */
class OutlineMenuBinding(
    val root: ConstraintLayout,
    val colorList: EpoxyRecyclerView,
    val scrollView: NestedScrollView,
    val blurSlider: Slider,
    val sizeSlider: Slider,
    val header: MenuHeaderBinding,
) {
    /** The header row that holds the outline on/off switch. */
    val outlineSwitchLayout: MenuHeaderBinding get() = header
}
