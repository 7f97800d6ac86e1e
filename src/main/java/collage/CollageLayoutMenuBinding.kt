package collage

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/**
 * View binding of the collage layout menu (layout photo_collage_layout_menu_view, inflated into
 * the menu itself): the ratio list, the template list and its loading and error states.
 */
class CollageLayoutMenuBinding private constructor(
    private val rootView: View,
    @JvmField val ratioList: EpoxyRecyclerView,
    @JvmField val recyclerView: EpoxyRecyclerView,
    @JvmField val loadingLayout: View,
    @JvmField val errorLayout: View,
    @JvmField val retryButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Binds the children the layout inflated into [view]. */
        @JvmStatic
        fun bind(view: View): CollageLayoutMenuBinding = CollageLayoutMenuBinding(
            view,
            view.require(R.id.collageRatioList),
            view.require(R.id.collageTemplateList),
            view.require(R.id.collageTemplateLoading),
            view.require(R.id.collageTemplateError),
            view.require(R.id.collageTemplateRetry),
        )

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
