package databinding

import android.view.LayoutInflater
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
            return ColorItemBinding(
                parent,
                parent.findViewById(R.id.color_item_swatch),
                parent.findViewById(R.id.color_item_unselected_icon),
                parent.findViewById(R.id.color_item_selected_icon),
                parent.findViewById(R.id.color_item_check_icon),
            )
        }
    }
}
