/*
 * Inflates dialog_velva_vel_info and hands back its root plus the OK text view as target, so the
 * dialog can reach its dismiss button without a lookup of its own.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of dialog_velva_vel_info: the super-erase explanation and its dismiss button. */
class DialogVelvaVelInfoBinding private constructor(
    private val rootView: View,
    @JvmField val target: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogVelvaVelInfoBinding {
            // Passing the parent with attachToParent false lets the root take layout params from
            // that parent; it is added by hand only when asked.
            val root = inflater.inflate(R.layout.dialog_velva_vel_info, parent, false)
            if (attachToParent) parent?.addView(root)
            // A layout without this ID throws here, naming the missing resource.
            val target = root.findViewById<TextView>(R.id.velva_vel_info_ok)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.velva_vel_info_ok))
            return DialogVelvaVelInfoBinding(root, target)
        }
    }
}
