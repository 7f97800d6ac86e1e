package app.editor.bindings

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of a LUT filter item (layout item_lut_filter, merged into menu.LutFilterItemView). */
class LutFilterItemBinding(
    private val rootView: View,
    @JvmField val premiumIcon: ImageView,
    @JvmField val imageView: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val selectedOverlay: View,
    @JvmField val adjustIcon: ImageView,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
