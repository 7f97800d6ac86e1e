/*
 * Binds the insert/replace sheet. Inflate creates the layout and then hands it to bind, and bind
 * looks up each required view by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.R

/**
 * View binding of the layer editor's insert/replace sheet (layout bottom_sheet_insert_layer): the
 * titles, the tab strip, the pages, the action icons over the stock page and the loading overlay.
 */
class EditMaskBinding(
    private val rootView: View,
    @JvmField val titleView: TextView,
    @JvmField val secondTitleView: TextView,
    @JvmField val tabRecyclerView: EpoxyRecyclerView,
    @JvmField val viewPager: ViewPager2,
    @JvmField val iconView: ImageView,
    @JvmField val actionTextView: TextView,
    @JvmField val secondIconView: ImageView,
    @JvmField val stockIconView: ImageView,
    @JvmField val loadingView: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmOverloads gives Java callers overloads with one, two or three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): EditMaskBinding {
            // The parent is only used for layout params here; the view is never attached by the
            // inflater itself.
            val root = inflater.inflate(R.layout.bottom_sheet_insert_layer, parent, false)
            // Attachment is done by hand only when asked. With a null parent, the view stays
            // detached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): EditMaskBinding {
            // A missing id throws a NullPointerException naming the resource, so a layout that
            // lacks a view fails at bind time, not at first use.
            fun <T : View> required(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments follow the constructor's order.
            return EditMaskBinding(
                root,
                required(R.id.insert_layer_title),
                required(R.id.insert_layer_second_title),
                required(R.id.insert_layer_tabs),
                required(R.id.insert_layer_pager),
                required(R.id.insert_layer_icon),
                required(R.id.insert_layer_action),
                required(R.id.insert_layer_second_icon),
                required(R.id.insert_layer_stock_icon),
                required(R.id.insert_layer_loading),
            )
        }
    }
}
