/*
 * Holds the views of one face tile, bound by id from the item layout: the clickable container, the
 * shapeable face image and its label text.
 */
package face.epoxy

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.preferences.ViewHolderBase
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.melvovan.R

class AdditionalFaceHolder : ViewHolderBase() {
    val container by viewBinding<ConstraintLayout>(R.id.container)
    val faceImageView by viewBinding<ShapeableImageView>(R.id.add_image)
    val faceTextView by viewBinding<TextView>(R.id.add)
}
