package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout template_item_category (a merge layout: the category title). */
class TemplateItemCategoryBinding private constructor(
    val root: ViewGroup,
    val title: TextView,
) {
    companion object {
        /** Inflates template_item_category into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TemplateItemCategoryBinding {
            inflater.inflate(R.layout.template_item_category, parent)
            return bind(parent)
        }

        /** Binds the views of template_item_category already inside [root]. */
        @JvmStatic
        fun bind(root: View): TemplateItemCategoryBinding {
            val title = root.findViewById<TextView>(R.id.category_title)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.category_title))
            return TemplateItemCategoryBinding(root as ViewGroup, title)
        }
    }
}
