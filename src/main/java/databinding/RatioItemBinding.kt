/*
 * Binds a ratio item's root to its shape icon and label, which are looked up by id once so callers
 * can reuse them.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of a collage ratio item (layout ratio_item): its shape icon and its label. */
class RatioItemBinding private constructor(
    private val rootView: View,
    @JvmField val ratioShape: ImageView,
    @JvmField val ratioLabel: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): RatioItemBinding = RatioItemBinding(
            view,
            view.require(R.id.collageRatioShape),
            view.require(R.id.collageRatioLabel),
        )

        /**
         * T is inferred from the constructor parameter at the call site; a missing id throws
         * NullPointerException carrying the id's resource name.
         */
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
