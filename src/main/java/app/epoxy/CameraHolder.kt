/*
 * Keeps the inflated item view so CameraEpoxyModel can attach its listener.
 */
package app.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

class CameraHolder : EpoxyHolder() {
    lateinit var root: View

    override fun bindView(itemView: View) {
        root = itemView
    }
}
