/*
 * A ConstraintLayout row that inflates the photo layer item layout into itself and wraps its photo
 * and creator views in a binding. StockPhotoItemViewModel sets item and clickListener on it during
 * bind, then reads binding to fill the row.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.appevents.o_2
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import viewbinding.StockPhotoItemBinding

class StockPhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * lateinit, so reading item before the model's bind has set it throws.
     */
    lateinit var item: StockPhotoItem
    var clickListener: View.OnClickListener? = null

    val binding: StockPhotoItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.photo_layer_item, this)

        // A missing photo or creator view stops construction with a NullPointerException that
        // names the resource.
        val photoView = o_2.y(R.id.photo_view, this) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.photo_view)
            )
        val creatorView = o_2.y(R.id.creator_view, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.creator_view)
            )
        binding = StockPhotoItemBinding(this, photoView, creatorView, 2)
    }
}
