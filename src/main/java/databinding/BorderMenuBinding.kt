package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R

/** View binding of the collage border menu (layout border_menu): border size and corner radius sliders. */
class BorderMenuBinding private constructor(
    private val rootView: View,
    @JvmField val borderSizeSlider: Slider,
    @JvmField val cornerRadiusSlider: Slider,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the children that border_menu inflated into [view]. */
        @JvmStatic
        fun bind(view: View): BorderMenuBinding = BorderMenuBinding(
            view,
            view.require(R.id.borderSizeSlider),
            view.require(R.id.cornerRadiusSlider),
        )

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
