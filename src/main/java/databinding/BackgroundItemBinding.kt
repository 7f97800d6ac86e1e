/*
 * Binds the template menu, whose layout is a merge: its children are inflated straight into the
 * menu view, which also serves as the binding's root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/** View binding of layout view_template_menu (merged into the template menu view). */
class BackgroundItemBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val backBtn: ImageView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val revertBtn: ImageView,
    @JvmField val recyclerView: EpoxyRecyclerView,
    @JvmField val loadingView: TemplateMenuLoadingView,
) : ViewBinding {
    /**
     * The root is the parent passed to inflate, not a view created from the layout.
     */
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /** Inflates view_template_menu into [parent], which must be the menu view itself. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BackgroundItemBinding {
            // With a non-null parent and no attach flag, the inflater attaches the children to
            // that parent, which a merge layout requires.
            inflater.inflate(R.layout.view_template_menu, parent)
            // The lookups search the parent, which now holds the merged children.
            fun <T : View> find(id: Int): T = parent.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
            return BackgroundItemBinding(
                parent,
                find(R.id.template_menu_back),
                find(R.id.template_menu_tabs),
                find(R.id.template_menu_revert),
                find(R.id.template_menu_list),
                find(R.id.template_menu_loading),
            )
        }
    }
}
