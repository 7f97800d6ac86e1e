/*
 * Exposes the add-photo LinearLayout through the base class's viewBinding delegate.
 */
package app.epoxy

import android.widget.LinearLayout
import app.preferences.ViewHolderBase

class EmptyImageHolder : ViewHolderBase() {
  val ibAddPhoto: LinearLayout by viewBinding(ixvelio.app.remove.R.id.addPhotoButton)
}
