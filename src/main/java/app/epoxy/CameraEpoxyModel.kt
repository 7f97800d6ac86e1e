/*
 * An Epoxy list item whose whole row is clickable. Epoxy inflates the camera layout, CameraHolder
 * keeps its root view, and bind puts the listener on that root.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
open class CameraEpoxyModel : EpoxyModelWithHolder<CameraHolder>() {
  /**
   * DoNotHash means that a new listener instance alone triggers no rebind.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var clickListener: View.OnClickListener? = null

  override fun bind(holder: CameraHolder) {
    with(holder) {
      val root = holder.root
      root.setOnClickListener(clickListener)
    }
  }

  override fun createNewHolder(parent: ViewParent): CameraHolder {
    return CameraHolder()
  }

  override fun getDefaultLayout(): Int {
    return ixvelio.app.remove.R.layout.epoxy_camera
  }
}
