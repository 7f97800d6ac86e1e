/*
 * Turns the activity_background_generation layout into typed views: inflate builds it with no
 * parent, then bind finds each required view by id.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/** View binding of layout activity_background_generation. */
class BackgroundGenerationBinding(
    val root: View,
    val backButton: View,
    val resizeButton: View,
    val recyclerView: EpoxyRecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BackgroundGenerationBinding =
            bind(inflater.inflate(R.layout.activity_background_generation, null, false))

        @JvmStatic
        fun bind(root: View): BackgroundGenerationBinding {
            // A missing id throws, naming its resource, so no field ever holds null.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root is kept as given; the three children come from its subtree.
            return BackgroundGenerationBinding(root, find(R.id.back_button), find(R.id.resize_button), find(R.id.recycler_view))
        }
    }
}
