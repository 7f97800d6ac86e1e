package includes

import android.view.View
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/**
 * View binding of the "sample done" row included in the image layer menu: [first] is the row
 * itself (shown while the layer is locked), [second] its done button.
 */
class SampleDoneBinding(
    @JvmField val first: View,
    @JvmField val second: View,
) : ViewBinding {

    override fun getRoot(): View = first

    companion object {
        @JvmStatic
        fun bind(root: View): SampleDoneBinding {
            val done = root.findViewById<View>(R.id.sample_done_button)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sample_done_button))
            return SampleDoneBinding(root, done)
        }
    }
}
