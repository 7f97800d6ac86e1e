package k6

import android.view.View
import androidx.core.view.allViews

/** Walks a view tree. */
object ViewTraversal {
    /** The view and all its descendants, depth first. */
    @JvmStatic
    fun allViews(view: View): Sequence<View> = view.allViews
}
