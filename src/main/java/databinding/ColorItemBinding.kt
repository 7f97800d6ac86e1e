package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

/** View binding of layout view_color_item (merged into its card): the swatch, its two rings and the check mark. */
class ColorItemBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val colorSwatch: ShapeableImageView,
    @JvmField val unselectedIcon: ImageView,
    @JvmField val selectedIcon: ImageView,
    @JvmField val checkIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /** Inflates view_color_item into [parent], which must be the card itself. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ColorItemBinding {
            inflater.inflate(R.layout.view_color_item, parent)
            fun <T : View> find(id: Int): T = parent.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
            return ColorItemBinding(
                parent,
                find(R.id.color_item_swatch),
                find(R.id.color_item_unselected_icon),
                find(R.id.color_item_selected_icon),
                find(R.id.color_item_check_icon),
            )
        }
    }
}
