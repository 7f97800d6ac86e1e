/*
 * Looks up the ImageView with id image at bind time; the cast throws if it is absent.
 */
package app.epoxy

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyHolder

class SnapImageHolder : EpoxyHolder() {
  lateinit var image: ImageView

  override fun bindView(itemView: View) {
    val image = itemView.findViewById<ImageView>(ixvelio.app.remove.R.id.image) as ImageView
    this.image = image
  }
}
