/*
 * Inflates the tab title layout and wraps its root TextView; there are no child lookups, because
 * the root is the only view.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout menu_tab_passport_photo: the title view of one passport editor tab. */
class MenuTabPassportPhotoBinding(val root: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MenuTabPassportPhotoBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MenuTabPassportPhotoBinding {
            // Passing parent while not attaching lets the inflater build the root's layout params
            // from parent; the addView below is then the attach step, and a null parent skips it.
            val view = inflater.inflate(R.layout.menu_tab_passport_photo, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view as TextView)
        }

        @JvmStatic
        fun bind(root: TextView): MenuTabPassportPhotoBinding = MenuTabPassportPhotoBinding(root)
    }
}
