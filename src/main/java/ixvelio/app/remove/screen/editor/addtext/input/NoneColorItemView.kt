/*
 * Inflates view_none_color_item into this card, looks up its two icon views once and rounds the
 * corners with the medium card radius. The view itself never reads itemSelected or clickListener.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import ixvelio.app.remove.R

/** The "no colour" card of a colour row; the model writes [itemSelected] and [clickListener]. */
class NoneColorItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    val binding: Binding
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_none_color_item, this)
        // If either icon id is missing from the layout, construction fails with a
        // NullPointerException that names the resource.
        binding = Binding(requireView(R.id.none_color_selected_icon), requireView(R.id.none_color_unselected_icon))
        radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius_medium).toFloat()
    }

    /**
     * findViewById gives null for a missing id; the elvis turns that into an error that carries
     * the resource name.
     */
    private fun <T : View> requireView(id: Int): T = findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /** The two rings of layout view_none_color_item. */
    class Binding(val selectedIcon: ImageView, val unselectedIcon: ImageView)
}
