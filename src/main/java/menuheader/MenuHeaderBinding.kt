package menuheader

import android.view.View
import com.facebook.appevents.o_2
import ixvelio.app.remove.R

/** View binding of the layer editor's sub-menu header: title, icon button, on/off switch and Done. */
class MenuHeaderBinding(
    val root: View,
    val title: View,
    val iconButton: View,
    val enableSwitch: View,
    val doneButton: View,
) {
    /** The on/off switch of the header (a SwitchMaterial). */
    val switchView: View get() = enableSwitch

    companion object {
        @JvmStatic
        fun bind(root: View): MenuHeaderBinding {
            fun find(id: Int): View = o_2.y<View>(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return MenuHeaderBinding(
                root,
                find(R.id.menu_header_title),
                find(R.id.menu_header_icon),
                find(R.id.menu_header_switch),
                find(R.id.menu_header_done),
            )
        }
    }
}
