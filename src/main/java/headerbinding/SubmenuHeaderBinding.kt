package headerbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.R

/**
 * View binding of a sub-menu header (layout layer_menu_header) with its views typed: the title,
 * the reset button, the on/off switch and Done.
 */
class SubmenuHeaderBinding(
    val root: View,
    val titleText: TextView,
    val resetButton: ImageView,
    val enableSwitch: SwitchMaterial,
    val doneButton: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): SubmenuHeaderBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SubmenuHeaderBinding(
                root,
                find(R.id.menu_header_title),
                find(R.id.menu_header_icon),
                find(R.id.menu_header_switch),
                find(R.id.menu_header_done),
            )
        }
    }
}
