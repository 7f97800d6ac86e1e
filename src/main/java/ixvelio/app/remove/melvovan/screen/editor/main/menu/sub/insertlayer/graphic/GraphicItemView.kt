/*
 * Grid cell for one graphic: it inflates its layout into itself, finds a pro badge and an image
 * ImageView by id, and keeps them in a TypedHolder. GraphicItemViewModel reads that holder as
 * first and second. The model sets url, requirePro and clickListener on this view, and
 * handlePostBind applies them to the children.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.databinding.TypedHolder
import com.facebook.appevents.o_2

class GraphicItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: TypedHolder

    lateinit var url: String

    var requirePro: Boolean = false

    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(2131558574, this)
        // The id reported when a required child view is missing.
        var missingId = 2131362375
        val proBadge = o_2.y(2131362375, this) as ImageView?
        var image: ImageView? = null
        if (proBadge != null) {
            // This is reached only when the badge exists, so a later failure names the image's id.
            missingId = 2131362377
            image = o_2.y(2131362377, this) as ImageView?
        }
        if (proBadge == null || image == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = TypedHolder(this, proBadge, image, 26)
    }
}
