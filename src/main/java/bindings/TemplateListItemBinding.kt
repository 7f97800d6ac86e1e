package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** View binding of layout template_list_item: a framed image with a title. */
class TemplateListItemBinding(
    val root: View,
    val frameContainer: FrameLayout,
    val tvTitle: TextView,
    val ivImage: ImageView,
)
