/*
 * Epoxy model for one face tile. On bind it loads the face from a file path or a bitmap and sets
 * the label. It marks selection with an accent stroke and a colour filter, dims unselectable tiles
 * and attaches the click listener. Its attribute fields take part in Epoxy's model comparison,
 * which decides when a tile is rebound.
 */
package face.epoxy

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.lottie.SimpleColorFilter
import ixvelio.app.remove.melvovan.R
import java.io.File

@EpoxyModelClass
abstract class AdditionalFaceEpoxyModel : EpoxyModelWithHolder<AdditionalFaceHolder>() {
    @EpoxyAttribute
    var face: Bitmap? = null

    @EpoxyAttribute
    var faceId: Int = 0

    // Path of the face image file; preferred over the in-memory bitmap when set
    @EpoxyAttribute
    var bitmap: String? = null
    override fun bind(holder: AdditionalFaceHolder) {
        if (bitmap != null) {
            holder.faceImageView.let {
                it.load(File(bitmap!!))
            }
        } else {
            holder.faceImageView.let {
                it.load(face)
            }
        }
        holder.faceTextView.text = label
        // Both branches set the stroke and the filter, so a recycled view never keeps the previous
        // tile's selection look.
        if (selected) {
            holder.faceImageView.setStrokeColorResource(R.color.colorAccent)
            holder.faceImageView.colorFilter =
                SimpleColorFilter(Color.parseColor("#3D0051EE"))
        } else {
            holder.faceImageView.setStrokeColorResource(android.R.color.transparent)
            holder.faceImageView.colorFilter = SimpleColorFilter(Color.TRANSPARENT)
        }

        // Unselectable tiles are drawn at 0.4 alpha. Selectable ones are explicitly reset to 1.0
        // because views are reused.
        holder.faceImageView.alpha = if (selectable) 1.0f else 0.4f
        holder.faceTextView.alpha = if (selectable) 1.0f else 0.4f

        holder.container.setOnClickListener(clickListener)

    }

    /**
     * label must be assigned before bind, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute lateinit var label: String
    @EpoxyAttribute var selected = false

    @EpoxyAttribute
    var selectable: Boolean = true
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.layout_add_more_edit_face
}
