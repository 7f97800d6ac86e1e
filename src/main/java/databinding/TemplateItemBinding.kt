package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout template_item (a merge layout inflated into its parent). */
class TemplateItemBinding private constructor(
    val root: ViewGroup,
    val previewWithThumbnail: FrameLayout,
    val thumbnail: ImageView,
    val progress: ProgressBar,
    val proBadge: ImageView,
    val title: TextView,
) {
    companion object {
        /** Inflates template_item into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TemplateItemBinding {
            inflater.inflate(R.layout.template_item, parent)
            return bind(parent)
        }

        /** Binds the views of template_item already inside [root]. */
        @JvmStatic
        fun bind(root: View): TemplateItemBinding {
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return TemplateItemBinding(
                root as ViewGroup,
                find(R.id.preview_with_thumbnail),
                find(R.id.thumbnail),
                find(R.id.progress),
                find(R.id.pro_badge),
                find(R.id.title),
            )
        }
    }
}
