package bindings

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider
import menuheader.MenuHeaderBinding

/** View binding of the layer editor's shadow sub-menu. */
class ShadowMenuBinding(
    val root: ConstraintLayout,
    val belowButton: ImageView,
    val belowLeftButton: ImageView,
    val belowRightButton: ImageView,
    val rightButton: ImageView,
    val colorList: EpoxyRecyclerView,
    val scrollView: NestedScrollView,
    val blurSlider: Slider,
    val directionSlider: MiddleSlider,
    val distanceSlider: Slider,
    val intensitySlider: Slider,
    val header: MenuHeaderBinding,
) {
    /** The header row that holds the shadow on/off switch. */
    val shadowSwitchLayout: MenuHeaderBinding get() = header
}
