package bindings

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of the template list screen: a toolbar with back button and title over the list. */
class ColorItemBinding(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val recyclerView: EpoxyRecyclerView,
    @JvmField val toolbar: Toolbar,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
