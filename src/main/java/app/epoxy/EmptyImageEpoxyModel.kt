/*
 * An Epoxy list item for an empty image slot. EmptyImageHolder finds the add-photo view, and bind
 * attaches the listener to that view, not to the whole row.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
open class EmptyImageEpoxyModel : EpoxyModelWithHolder<EmptyImageHolder>() {
  /**
   * This is left out of the model's hash, so changing only the listener causes no rebind.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var clickListener: View.OnClickListener? = null

  override fun bind(holder: EmptyImageHolder) {
    with(holder) {
      val addPhotoButton = holder.ibAddPhoto
      addPhotoButton.setOnClickListener(clickListener)
    }
  }

  override fun createNewHolder(parent: ViewParent): EmptyImageHolder {
    return EmptyImageHolder()
  }

  override fun getDefaultLayout(): Int {
    return ixvelio.app.remove.R.layout.epoxy_empty_image
  }
}
