package databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.customview.SearchView

/** View binding of layout photo_layers: the stock picker's search box above its collection and photo lists. */
class StockSearchBinding(
    private val rootView: LinearLayout,
    @JvmField val collectionRecycler: EpoxyRecyclerView,
    @JvmField val photoRecycler: EpoxyRecyclerView,
    @JvmField val searchView: SearchView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView
}
