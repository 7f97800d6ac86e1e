package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of layout/button.xml (the erase button's face, merged into its RemoveObjectButton). */
class ButtonBinding(
    private val rootView: View,
    @JvmField val gradientBg: View,
    @JvmField val vRemove: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ButtonBinding =
            ButtonBinding(view, view.findViewById<View>(R.id.gradientBg)!!, view.findViewById<View>(R.id.vRemove)!!)
    }
}
