/*
 * An Epoxy list item that shows one image from a URI. SnapImageHolder finds the ImageView. Each
 * bind queues a Coil load of imageUri into it with a crossfade, then sets the click listener on
 * the image.
 */
package app.epoxy

import android.net.Uri
import android.view.View
import android.view.ViewParent
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
open class SnapImageEpoxyModel : EpoxyModelWithHolder<SnapImageHolder>() {
  /**
   * This is hashed, so a changed URI makes Epoxy rebind and reload the image. It must be set
   * before bind, or reading it throws.
   */
  @EpoxyAttribute
  lateinit var imageUri: Uri

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var clickListener: View.OnClickListener? = null

  override fun bind(holder: SnapImageHolder) {
    bindImage(holder)
  }

  fun bindImage(holder: SnapImageHolder) {
    with(holder) {
      val imageView = image
      val imageUri = imageUri
      val loader = Coil.imageLoader(imageView.context)
      val request = ImageRequest.Builder(imageView.context)
        .data(imageUri)
        .target(imageView)
      request.crossfade(true)
      loader.enqueue(request.build())

      holder.image.setOnClickListener(clickListener)
    }
  }

  override fun createNewHolder(parent: ViewParent): SnapImageHolder {
    return SnapImageHolder()
  }

  override fun getDefaultLayout(): Int {
    return ixvelio.app.remove.R.layout.epoxy_snap_image
  }
}
