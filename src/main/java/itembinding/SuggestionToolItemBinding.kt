/*
 * Inflates the suggestion card layout, adds it to the given parent and looks up its title,
 * subtitle and gradient border views. A missing view fails with a NullPointerException that names
 * the resource.
 */
package itembinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.assistant.view.GradientBorderView

/** View binding of layout view_suggestion_tool_item: one suggestion card's title, subtitle and border. */
class SuggestionToolItemBinding private constructor(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val border: GradientBorderView,
) : ViewBinding {
    /**
     * The root is the inflated card itself, not the parent it was added to.
     */
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates view_suggestion_tool_item into [parent] (attached) and binds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SuggestionToolItemBinding {
            // attachToRoot is false, so the card itself is returned, and it is added to parent
            // explicitly next. Calling inflate twice adds two cards.
            val root = inflater.inflate(R.layout.view_suggestion_tool_item, parent, false)
            parent.addView(root)
            // Local helper whose return type is inferred from each constructor parameter, so each
            // lookup is cast to the view type expected there.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The lookups must follow the constructor's order of title, subtitle and border.
            return SuggestionToolItemBinding(root, find(R.id.suggestion_tool_title), find(R.id.suggestion_tool_subtitle), find(R.id.suggestion_tool_border))
        }
    }
}
