/*
 * Binds the "generate more" tile's views. inflate inflates the layout unattached, optionally adds
 * it to the parent, then calls bind. bind finds the title and pro badge by id and wraps them with
 * the root.
 */
package O

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout view_gen_more (the "generate more" tile). */
class GenMoreViewBinding private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val proBadge: ImageView,
) {
    fun getRoot(): View = root

    companion object {
        /** Inflates view_gen_more, added to [parent] when [attachToParent] is set. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GenMoreViewBinding {
            // With attach false, inflate returns the layout's own root rather than the parent,
            // which bind needs.
            val view = inflater.inflate(R.layout.view_gen_more, parent, false)
            if (attachToParent) {
                // A null parent means nothing is added, even when attachToParent is set.
                parent?.addView(view)
            }
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): GenMoreViewBinding {
            // A missing child throws at once, naming the resource id.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast fails unless the layout's root is a LinearLayout.
            return GenMoreViewBinding(view as LinearLayout, find(R.id.title), find(R.id.pro_badge))
        }
    }
}
