/*
 * An Epoxy holder that captures no views, so binding does nothing.
 */
package app.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class PlaceholderHolder :
  EpoxyHolder() {
  override fun bindView(itemView: View) {

  }
}
