package menubinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/**
 * View binding of the editor's assistant menu (layout view_assistant_menu, merged into its
 * parent): the gradient title, the suggestion grid, and the loading row with its spinning icon.
 */
class ViewAssistantMenuBinding(
    private val rootView: ViewGroup,
    @JvmField val title: TextView,
    @JvmField val suggestions: EpoxyRecyclerView,
    @JvmField val loadingContainer: View,
    @JvmField val loadingIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout into [parent], which becomes the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewAssistantMenuBinding {
            inflater.inflate(R.layout.view_assistant_menu, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: ViewGroup): ViewAssistantMenuBinding {
            fun <T : View> required(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ViewAssistantMenuBinding(
                root,
                required(R.id.assistant_menu_title),
                required(R.id.assistant_menu_suggestions),
                required(R.id.assistant_menu_loading_container),
                required(R.id.assistant_menu_loading_icon),
            )
        }
    }
}
