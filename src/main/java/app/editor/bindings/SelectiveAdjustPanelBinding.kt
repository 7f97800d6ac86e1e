/*
 * Binds the included adjust panel. The given view is cast to FrameLayout, and its adjust menu is
 * looked up by id; a missing menu throws with the id's resource name.
 */
package app.editor.bindings

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.selective.SelectiveEditorAdjustMenu

/** View binding of layout layout_selective_adjust_panel (included in the selective editor). */
class SelectiveAdjustPanelBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val adjustMenu: SelectiveEditorAdjustMenu,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SelectiveAdjustPanelBinding {
            // A view that is not a FrameLayout fails here with a cast error, before any lookup.
            val root = view as FrameLayout
            val adjustMenu = root.findViewById<SelectiveEditorAdjustMenu>(R.id.adjustMenu)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.adjustMenu))
            return SelectiveAdjustPanelBinding(root, adjustMenu)
        }
    }
}
