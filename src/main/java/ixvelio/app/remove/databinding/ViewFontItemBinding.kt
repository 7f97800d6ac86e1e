package ixvelio.app.remove.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import ixvelio.app.remove.R

/** View binding of layout view_font_item (a merge layout: a card holding the font sample). */
class ViewFontItemBinding private constructor(
    val root: ViewGroup,
    val card: MaterialCardView,
    val text: TextView,
) {
    companion object {
        /** Binds the views of view_font_item already inside [root]. */
        @JvmStatic
        fun bind(root: View): ViewFontItemBinding {
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ViewFontItemBinding(root as ViewGroup, find(R.id.card), find(R.id.text))
        }
    }
}
