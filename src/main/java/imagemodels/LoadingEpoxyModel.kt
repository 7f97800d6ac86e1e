package imagemodels

import android.view.ViewParent
import app.epoxy.PlaceholderHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

/** A grid cell shown in place of a picture whose page is not loaded yet: a spinner. */
class LoadingEpoxyModel : EpoxyModelWithHolder<PlaceholderHolder>() {

    override fun createNewHolder(parent: ViewParent): PlaceholderHolder = PlaceholderHolder()

    override fun getDefaultLayout(): Int = R.layout.epoxy_loading_image
}
