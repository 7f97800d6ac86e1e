/*
 * Inflates a template row layout into this ConstraintLayout and binds its frame, title and image
 * into TemplateListItemBinding, throwing with the resource name if any of them is missing.
 * radiusPx holds 32 dp in pixels. item and clickListener are set from outside, and item is
 * lateinit, so reading it before assignment throws.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.TemplateListItemBinding
import com.facebook.appevents.o_2
import app.common.ViewUtils
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateListItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    val binding: TemplateListItemBinding
    private val radiusPx: Int
    lateinit var item: Template
    var clickListener: View.OnClickListener? = null

    init {
        // With this as root, the inflated views are attached directly to this layout.
        LayoutInflater.from(context).inflate(2131558814, this)
        val frame = o_2.y(2131362090, this) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131362090),
            )
        val title = o_2.y(2131363259, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131363259),
            )
        val image = o_2.y(2131363445, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(2131363445),
            )
        binding =
            TemplateListItemBinding(
                this,
                frame,
                title,
                image,
            )
        // Converted once at construction, then kept in pixels.
        radiusPx = ViewUtils.dpToPx(32f)
    }

}
