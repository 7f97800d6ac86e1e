package loadingbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import ixvelio.app.remove.R

/** View binding of layout view_suggestion_loading_item (a shimmering placeholder chip). */
class ViewSuggestionLoadingItemBinding private constructor(
    val root: ShimmerFrameLayout,
    val shimmerLayout: ShimmerFrameLayout,
) {
    companion object {
        /** Inflates view_suggestion_loading_item, attaching it to [parent] when [attach] is set. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewSuggestionLoadingItemBinding {
            val view = inflater.inflate(R.layout.view_suggestion_loading_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /** Binds the root view of view_suggestion_loading_item. */
        @JvmStatic
        fun bind(root: View): ViewSuggestionLoadingItemBinding {
            val shimmer = root as ShimmerFrameLayout
            return ViewSuggestionLoadingItemBinding(shimmer, shimmer)
        }
    }
}
