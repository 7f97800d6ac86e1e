package viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the graphic picker's category chip (layout view_graphic_category): its icon and title. */
class GraphicCategoryBinding(
    private val rootView: View,
    @JvmField val image: ImageView,
    @JvmField val titleView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
