/*
 * Binds the background layer menu from an inflated root, together with a small nested binding for
 * the unlock panel that a locked layer shows. bind looks up every view under one root, including
 * the two views that make up the locked sub-binding, and passes them to the constructor by
 * position. A missing ID stops binding with a NullPointerException that names it.
 */
package app.editor.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

/** The unlock panel a locked background layer shows instead of its options. */
class EditorMenuLockedBinding(
    private val rootView: View,
    @JvmField val btnUnlock: LayerActionItemView,
) : ViewBinding {
    /**
     * Returns the bg_menu_locked_layout view that bind passed in, not the menu's root.
     */
    override fun getRoot(): View = rootView
}

/** View binding of layout editor_menu_background: the background layer menu of the layer editor. */
class EditorMenuBackgroundBinding(
    private val rootView: View,
    @JvmField val preview: ImageView,
    @JvmField val titleTextView: TextView,
    @JvmField val btnDone: TextView,
    @JvmField val lockedLayout: EditorMenuLockedBinding,
    @JvmField val scroller: NestedScrollView,
    @JvmField val icRegenerateBg: ImageView,
    @JvmField val generateBackground: TextView,
    @JvmField val epoxy: EpoxyRecyclerView,
    @JvmField val btnRemove: LayerActionItemView,
    @JvmField val optionHide: LayerActionItemView,
    @JvmField val optionLock: LayerActionItemView,
    @JvmField val optionDelete: LayerActionItemView,
) : ViewBinding {

    /**
     * The root handed to bind, whose tree holds every bound view.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): EditorMenuBackgroundBinding {
            // A missing view throws NullPointerException; a view of the wrong class throws
            // ClassCastException when it is passed to the constructor.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The unlock button is searched from the menu root, not from inside the locked layout.
            // epoxy is the bg_menu_colors list, and optionDelete is found by the menu_delete ID
            // rather than a bg_menu_ one.
            return EditorMenuBackgroundBinding(
                root,
                find(R.id.bg_menu_preview),
                find(R.id.bg_menu_title),
                find(R.id.bg_menu_done),
                EditorMenuLockedBinding(find(R.id.bg_menu_locked_layout), find(R.id.bg_menu_btn_unlock)),
                find(R.id.bg_menu_scroller),
                find(R.id.bg_menu_ic_regenerate),
                find(R.id.bg_menu_generate),
                find(R.id.bg_menu_colors),
                find(R.id.bg_menu_btn_remove),
                find(R.id.bg_menu_option_hide),
                find(R.id.bg_menu_option_lock),
                find(R.id.menu_delete),
            )
        }
    }
}
