/*
 * Wraps the editor_tab_title layout, whose root must itself be a TextView. The one-argument
 * inflate passes on to the three-argument one with no parent and no attaching.
 */
package Ud

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of an editor tab title (layout editor_tab_title): a text with a leading icon. */
class EditorMenuMainBinding private constructor(private val rootView: TextView) : ViewBinding {
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditorMenuMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditorMenuMainBinding {
            // The view is inflated unattached and added by hand afterwards. That way the returned
            // root is always the TextView and never the parent.
            val view = inflater.inflate(R.layout.editor_tab_title, parent, false)
            if (attachToParent) parent?.addView(view)
            return EditorMenuMainBinding(view as TextView)
        }
    }
}
